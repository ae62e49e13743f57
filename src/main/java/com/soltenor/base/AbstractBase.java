/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.soltenor.base;

public abstract class AbstractBase {

}
