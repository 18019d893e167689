/*
 * Callback contract that passes a single chosen SizingCard to its implementer.
 */
package com.dorbevo.gonimble.interfaces;

import com.dorbevo.gonimble.model.SizingCard;

public
interface CardSelectionListener {
  void didSelectCard (SizingCard card);
}
