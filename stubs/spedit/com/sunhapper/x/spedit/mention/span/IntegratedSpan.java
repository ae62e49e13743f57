// Stand-in for SpEdit's IntegratedSpan (com.sunhapper.x.spedit, not served): marks a span edited as one piece
// (the cursor can't stop inside it, a delete at its end removes it whole).
package com.sunhapper.x.spedit.mention.span;

public interface IntegratedSpan {
}
