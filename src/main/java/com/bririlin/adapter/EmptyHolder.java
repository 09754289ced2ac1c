/*
 * Holder type with no fields; it caches no views at all.
 */
package com.bririlin.adapter;

class EmptyHolder {
}
