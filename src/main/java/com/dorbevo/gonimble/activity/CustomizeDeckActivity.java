/*
 * Lets the user choose which cards of the currently selected deck to use. It builds a separate
 * deck from those cards through cloneDeckWithCards, and the list toggles that deck's cards. Saving
 * hands the deck to the data manager and then checks the manager's selected deck. If any card is
 * selected, the screen closes; otherwise a count alert appears until its OK handler hides it.
 * Cancel, the back key and the top bar's back all close without saving.
 */
package com.dorbevo.gonimble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.adapter.CustomizeDeckItemAdapter;
import com.dorbevo.gonimble.interfaces.CustomAppBarClickListener;
import com.dorbevo.gonimble.model.CardDeck;
import com.dorbevo.gonimble.model.SizingCard;
import com.dorbevo.gonimble.utils.GoNimbleDataManager;
import com.dorbevo.gonimble.view.CustomAppBar;
import com.dorbevo.gonimble.view.CustomCardItemView;

import java.util.List;

public class CustomizeDeckActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener ,CustomAppBarClickListener{


    CustomizeDeckItemAdapter customCardAdaptr;
    View alertView;
    CardDeck customDeck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_deck);
        // The alert starts hidden and is shown only when a save leaves no selected cards.
        alertView = findViewById(R.id.cl_card_count_alert);
        alertView.setVisibility(View.GONE);


        CustomAppBar cb = (CustomAppBar) findViewById(R.id.my_app_top_bar);
        if(cb == null) {
            CustomAppBar.inflate((CustomAppBar) findViewById(R.id.my_app_top_bar));
        }
        cb.setListener(this);
        List<SizingCard> cards = GoNimbleDataManager.getInstance().getSelectedDeck().getCards();
        // The list edits the cards of this deck, and the same object is passed to the data manager
        // on save.
        customDeck = GoNimbleDataManager.getInstance().cloneDeckWithCards(cards);
        customCardAdaptr = new CustomizeDeckItemAdapter(this, customDeck.getCards());

        ListView lv = (ListView) findViewById(R.id.lv_custom_deck);
        lv.setAdapter(customCardAdaptr);
        lv.setOnItemClickListener(this);

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter building every row as a CustomCardItemView.
        CustomCardItemView cardRow = (CustomCardItemView) view;

        SizingCard card = cardRow.getCard();
        // Flips the card's flag in place: a selected card becomes unselected and the reverse. The
        // adapter then redraws the rows from the new flags.
        card.setSelected(!card.isSelected());

        customCardAdaptr.notifyDataSetChanged();
    }

    private void updateSelectedCard(SizingCard selectedCard) {

    }

    public void alertViewOkaybuttonClicked(View view) {
        alertView.setVisibility(View.GONE);
    }

    /**
     * Saving happens before the count check, so the check sees whatever deck the manager has
     * selected after createCustomDeckWithDeck runs.
     */
    public void saveButtonClicked(View view) {

        GoNimbleDataManager.getInstance().createCustomDeckWithDeck(customDeck);
        checkForCardSelectionCount();

    }

    public void cancelButtonClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key closes the screen without saving, the same as cancel.
        finish();
    }

    public void checkForCardSelectionCount( ) {


        // Reads the selected deck from the manager, not customDeck. With zero selected cards the
        // activity stays open and the alert appears, for example after the user unticks every row
        // and saves.
        if(GoNimbleDataManager.getInstance().getSelectedDeck().getSelectedCards().size()>0) {
            finish();
        }else {

            alertView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void didSelectBakButton(View view) {
        finish();
    }

    @Override
    public void didSelectHelpButton(View view) {
        // HelpActivity opens on top, so finishing it returns here with the unsaved edits still in
        // place.
        Intent intent = new Intent(this,HelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void didSelectSettings(View view) {

    }
}
