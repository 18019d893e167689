/*
 * App bar with help, back and settings buttons whose visibility depends on the construction
 * Context. MainActivity hides back, every other host hides settings, and HelpActivity also hides
 * help. Each tap goes through onClick to the matching CustomAppBarClickListener method. With no
 * listener set, taps do nothing.
 */
package com.dorbevo.gonimble.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.activity.HelpActivity;
import com.dorbevo.gonimble.activity.MainActivity;
import com.dorbevo.gonimble.interfaces.CustomAppBarClickListener;
import com.dorbevo.gonimble.model.CardDeck;

public class CustomAppBar extends ConstraintLayout implements View.OnClickListener {

private ImageButton helpButton;
private ImageButton backButton;
private ImageButton settingsButton;
private Context context;
private CardDeck cardDeck;
private CustomAppBarClickListener listener;

public CustomAppBar (Context context) {
  this(context, null);
}

public CustomAppBar (final Context context, AttributeSet attributeSet) {
  this(context, attributeSet, 0);
}

public CustomAppBar (Context context, AttributeSet attributeSet, int defStyle) {
  super(context, attributeSet, defStyle);
  // Stored before setupChildren, which reads it to decide button visibility.
  this.context = context;
  LayoutInflater.from(context)
      .inflate(R.layout.app_bar_children, this, true);
  setupChildren();
}

public static CustomAppBar inflate (ViewGroup parent) {
  // The cast succeeds only if app_bar's root element is CustomAppBar.
  return (CustomAppBar) LayoutInflater.from(parent.getContext())
      .inflate(R.layout.app_bar, parent, false);
}

private void setupChildren () {
  helpButton = (ImageButton) findViewById(R.id.help_bar_button);
  helpButton.setOnClickListener(this);
  backButton = (ImageButton) findViewById(R.id.back_bar_button);
  backButton.setOnClickListener(this);
  settingsButton = (ImageButton) findViewById(R.id.settings_bar_button);
  settingsButton.setOnClickListener(this);

  // Settings shows only inside MainActivity, while back shows everywhere else.
  if (!(context instanceof MainActivity)) {
    settingsButton.setVisibility(GONE);
  } else {
    backButton.setVisibility(GONE);
  }
  if (context instanceof HelpActivity) {
    helpButton.setVisibility(GONE);
  }
}

public void setListener (CustomAppBarClickListener listener) {
  this.listener = listener;
}

@Override
public void onClick (View v) {
  if (listener != null) {
    // Buttons are matched by identity against the references stored in setupChildren.
    if (v == helpButton) {
      listener.didSelectHelpButton(v);
    } else if (v == settingsButton) {
      listener.didSelectSettings(v);
    } else if (v == backButton) {
      listener.didSelectBakButton(v);
    }
  }
}


}
