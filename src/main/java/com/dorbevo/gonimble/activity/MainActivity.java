/*
 * Main sizing screen. A carousel fragment shows deck cards followed by the wild cards, a panel
 * slides up with the last picked card, and an instructions overlay appears on first launch.
 * onCreate fills the carousel from the simplified Fibonacci deck. onResume, which runs right after
 * onCreate and on every return, replaces it with the selected deck's selected cards. Tapping the
 * panel opens CardActivity with the card's name, while settings and help open their own screens.
 */
package com.dorbevo.gonimble.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.enums.DeckType;
import com.dorbevo.gonimble.fragment.SizingCardFragment;
import com.dorbevo.gonimble.interfaces.CardFragmentInteractionListener;
import com.dorbevo.gonimble.interfaces.CardSelectionListener;
import com.dorbevo.gonimble.interfaces.CustomAppBarClickListener;
import com.dorbevo.gonimble.model.CardDeck;
import com.dorbevo.gonimble.model.SizingCard;
import com.dorbevo.gonimble.utils.GoNimbleDataManager;
import com.dorbevo.gonimble.view.CustomAppBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements CardSelectionListener,CardFragmentInteractionListener, CustomAppBarClickListener{

    SizingCardFragment cardFragment;

    /**
     * Fetched once in onCreate and appended after the deck cards on every rebuild, so wild cards
     * always close the carousel.
     */
    private List<SizingCard> wildCards;
    View selectedCardView , instructionsView ;
    /**
     * The same list object is handed to the fragment and refilled in onResume.
     */
    List<SizingCard> carouselCards;
    TextView instructionsTV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CustomAppBar cb = (CustomAppBar) findViewById(R.id.my_app_top_bar);
        if(cb== null) {
            CustomAppBar.inflate((CustomAppBar) findViewById(R.id.my_app_top_bar));
        }
        cb.setListener(this);

        selectedCardView = findViewById(R.id.cl_selected_card);
        instructionsView = findViewById(R.id.cl_instructions_overlay);
        instructionsTV = (TextView) findViewById(R.id.tv_instructions);
        carouselCards = new ArrayList<SizingCard>();
        CardDeck simplifiedFibonacciDeck =  GoNimbleDataManager.getInstance().findDeckbyDeckType(DeckType.SIMPLIFIED_FIBONACCI);
        wildCards = GoNimbleDataManager.getInstance().findDeckbyDeckType(DeckType.WILD_CARD).getCards();

        SpannableStringBuilder builder = new SpannableStringBuilder("Under Settings * , you  \ncan select a different deck \nto use for sizing.");
        // Indices 15 to 16 cover exactly the '*' in the text ("Under Settings " is 15 characters),
        // so the icon replaces that one character. Editing the text before it means moving these
        // indices.
        builder.setSpan(new ImageSpan(this,R.drawable.settings_icon),15,16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        instructionsTV.setText(builder, TextView.BufferType.SPANNABLE);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // The key is missing on first run, so the default false shows the overlay and the flag is
        // then stored as true. On later launches the overlay is hidden at once.
        boolean launchedBefore = sharedPreferences.getBoolean("isInitialLaunch",false);
        if (!launchedBefore) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isInitialLaunch", true);
            // commit writes the flag synchronously before the screen continues setting up.
            editor.commit();

        }else {
            instructionsView.setVisibility(View.GONE);
        }


        // Deck cards come first and wild cards last. onResume keeps the same order.
        carouselCards.addAll(simplifiedFibonacciDeck.getCards());
        carouselCards.addAll(wildCards);
        // The fragment comes from the layout through the support fragment manager, so the layout
        // must declare frag_sizing_cards as a SizingCardFragment.
        cardFragment  = (SizingCardFragment)
                getSupportFragmentManager().findFragmentById(R.id.frag_sizing_cards);
        cardFragment.setAdapter(carouselCards);
        cardFragment.setListener(this);

        // Posted to the view's queue, so it runs after onCreate returns. It sets the panel's alpha
        // to 0 so nothing shows until a card is picked.
        selectedCardView.post(new Runnable() {
            @Override
            public void run() {
                clearSelectedCard();
            }
        });

    }

    @Override
    public void didSelectCard(SizingCard card) {

        ImageView cardImageView = (ImageView)findViewById(R.id.card_selected_iv);
        TextView cardNameTextView = (TextView)findViewById(R.id.card_selected_tv);

        String description = "";
        // Only cards from other deck types get a caption. A simplified Fibonacci or wild card
        // shows its image with an empty label.
        if(!card.getDeckType().equals(DeckType.SIMPLIFIED_FIBONACCI) && !card.getDeckType().equals(DeckType.WILD_CARD)) {
            description = card.getName();
        }
        cardImageView.setImageResource(card.getCardBgImgSource());
        cardNameTextView.setText(description);
        slideUp(selectedCardView);
        // Tapping the slid-up card opens it full screen, ready to flip.
        final Intent cardIntent = new Intent(this, CardActivity.class).putExtra("CARD_INFO", card.getName());
        // Each pick replaces the listener, so tapping the panel always opens the most recently
        // picked card.
        selectedCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(cardIntent);
            }
        });
    }

    public void gotItButtonClicked(View view) {
        instructionsView.setVisibility(View.GONE);
    }

    public void clearSelectedCard() {
        // Uses alpha rather than visibility, so the panel keeps its laid-out height for slideUp to
        // animate from.
        selectedCardView.setAlpha(0.0f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        carouselCards.clear();
        // Example: if the selected deck has three selected cards, the carousel holds those three
        // followed by every wild card.
        List<SizingCard> userSelectedCards  =  GoNimbleDataManager.getInstance().getSelectedDeck().getSelectedCards();
        carouselCards.addAll(userSelectedCards);
        carouselCards.addAll(wildCards);
        // Passes the same list instance that was just refilled, so the fragment shows the new
        // contents.
        cardFragment.updateData(carouselCards);
    }

    public void slideUp(View view){
        view.setVisibility(View.VISIBLE);
        // Undoes the zero alpha set by clearSelectedCard before the animation starts.
        selectedCardView.setAlpha(1.0f);
        // The view starts one full view height below its place and moves up to it; for a 300 px
        // panel it travels 300 px to 0.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0);                // toYDelta
        animate.setDuration(500);
        // setFillAfter keeps the view at its final position after the 500 ms animation ends.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }


    @Override
    public void didSelectBakButton(View view) {
        finish();
    }

    @Override
    public void didSelectSettings(View view) {
        // Hides the panel before leaving, so after returning from settings it stays hidden until
        // the next pick.
        clearSelectedCard();
        Intent intent = new Intent(this, DeckSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void didSelectHelpButton(View view) {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }
}
