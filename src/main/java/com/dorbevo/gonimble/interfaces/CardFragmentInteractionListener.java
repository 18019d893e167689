/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.dorbevo.gonimble.interfaces;

public
interface CardFragmentInteractionListener {
}
