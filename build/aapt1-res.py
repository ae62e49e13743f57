# Rewrites an AAR's res/values files that were written for aapt2 into the form Debian's aapt (aapt1) reads:
# <id name="x"/> becomes <item type="id" name="x"/>, an attr named twice in one declare-styleable is kept once, a
# platform attr in a declare-styleable loses the format that would define it again, and layouts declare the ids they name.
import re, sys, pathlib
for f in pathlib.Path(sys.argv[1]).glob('values*/*.xml'):
    t = f.read_text(encoding='utf-8')
    n = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
    def dedup(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]*)"(?:\s*/>|[^/]*?>.*?</attr>)', one, m.group(0), flags=re.S)
    n = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', n)
    n = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, n, flags=re.S)
    if n != t:
        f.write_text(n, encoding='utf-8')
for f in pathlib.Path(sys.argv[1]).glob('layout*/*.xml'):
    t = f.read_text(encoding='utf-8')
    if '"@id/' in t:
        f.write_text(t.replace('"@id/', '"@+id/'), encoding='utf-8')
