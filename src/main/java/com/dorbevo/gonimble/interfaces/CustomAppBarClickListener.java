/*
 * Callback contract that CustomAppBar invokes, passing the tapped view, for each of its three
 * buttons.
 */
package com.dorbevo.gonimble.interfaces;

import android.view.View;

public
interface CustomAppBarClickListener {
  void didSelectHelpButton (View v);
  void didSelectBakButton (View v);
  void didSelectSettings (View v);
}
