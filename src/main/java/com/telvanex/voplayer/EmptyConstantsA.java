/*
 * Final class with no members; it holds no constants or behavior.
 */
package com.telvanex.voplayer;

public final class EmptyConstantsA
{
}
