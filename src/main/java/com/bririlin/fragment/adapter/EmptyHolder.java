/*
 * Declares a package-private holder class with no fields or methods.
 */
package com.bririlin.fragment.adapter;

class EmptyHolder {
}
