/*
 * Shows one card full screen. The front fragment appears first, a button tap flips to the back
 * fragment carrying the value from the intent's "CARD_INFO" extra, and a second tap closes the
 * screen with a slide-down exit. mShowingBack decides whether a tap flips or closes. After
 * recreation it is rebuilt from whichever fragment the container holds.
 */
package com.dorbevo.gonimble.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.fragment.CardBackFragment;
import com.dorbevo.gonimble.fragment.CardFrontFragment;
import com.dorbevo.gonimble.interfaces.CardFragmentInteractionListener;

public class CardActivity extends AppCompatActivity implements CardFragmentInteractionListener {

    /**
     * False until the first flip. After that, the next tap closes the activity instead of flipping
     * again.
     */
    private boolean mShowingBack = false;
    private CardBackFragment backFragment;
    private CardFrontFragment frontFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);

        findViewById(R.id.btn_flip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipCard();
            }
        });
         // New fragment objects are made on every create. When the activity is restored, the
         // fragment manager has already put its saved fragment back in the container, so these are
         // used only for the first add or a later flip.
         frontFragment = new CardFrontFragment();
         backFragment = new CardBackFragment();

        // Adding only on a fresh start avoids stacking a second fragment on top of the one the
        // system restores.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.rl_card_show_container, frontFragment)
                    .commit();
        } else if (getFragmentManager().findFragmentById(R.id.rl_card_show_container) instanceof CardBackFragment) {
            // Recreated with the back face shown: the restored back gets its value again, and the
            // next tap closes the screen.
            mShowingBack = true;
            backFragment = (CardBackFragment) getFragmentManager().findFragmentById(R.id.rl_card_show_container);
            backFragment.setCardValue(getIntent().getStringExtra("CARD_INFO"));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume, does nothing
    }


    private void flipCard() {
        if (mShowingBack) {
            finish();
            // Called right after finish so the exit uses these animations: the screen underneath
            // stays put while this one slides down.
            overridePendingTransition( R.anim.stay,R.anim.slide_out_down);
            return;
        }

        mShowingBack = true;
        String s = getIntent().getStringExtra("CARD_INFO");
        // A missing extra becomes an empty string, so the back face gets "" rather than null.
        if(s == null ) {
            s = "";
        }

        backFragment.setCardValue(s);
        // setCustomAnimations comes before replace because it only applies to operations added
        // after it in the transaction.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.animator.card_flip_left_in, R.animator.card_flip_right_out) // flip animation
                .replace(R.id.rl_card_show_container, backFragment)
                .commit();
    }
}
