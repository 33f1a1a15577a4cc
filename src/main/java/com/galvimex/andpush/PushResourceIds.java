/*
 * Final class with no members at all, holding nothing.
 */
package com.galvimex.andpush;

public final class PushResourceIds {
}
