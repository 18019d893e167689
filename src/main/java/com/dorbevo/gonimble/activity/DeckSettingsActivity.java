/*
 * Lists every deck except the wild-card deck and makes a tapped row the data manager's selected
 * deck. Tapped rows are redrawn so the adapter can show the new selection. onResume reloads the
 * decks from the manager, so a deck saved in CustomizeDeckActivity appears on return. The
 * customize handler opens that editor, and the top bar's back and help buttons close this screen
 * or open help.
 */
package com.dorbevo.gonimble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.adapter.CardDeckItemAdapter;
import com.dorbevo.gonimble.enums.DeckType;
import com.dorbevo.gonimble.interfaces.CustomAppBarClickListener;
import com.dorbevo.gonimble.model.CardDeck;
import com.dorbevo.gonimble.utils.GoNimbleDataManager;
import com.dorbevo.gonimble.view.CardDeckItemView;
import com.dorbevo.gonimble.view.CustomAppBar;

import java.util.List;

public class DeckSettingsActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener, CustomAppBarClickListener {


    List<CardDeck> deckSeq;
    CardDeckItemAdapter deckAdapter;

    Button customizeBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deck_settings);
        CustomAppBar cb = (CustomAppBar) findViewById(R.id.my_app_top_bar);
        if(cb == null) {
            CustomAppBar.inflate((CustomAppBar) findViewById(R.id.my_app_top_bar));
        }
        cb.setListener(this);
        // First load for the adapter. onResume runs right after onCreate and loads the list again.
        deckSeq = GoNimbleDataManager.getInstance().getAllDecksExcept(DeckType.WILD_CARD);
        deckAdapter = new CardDeckItemAdapter(this, deckSeq);
        GoNimbleDataManager.getInstance().getSelectedDeck();
        ListView lv = (ListView) findViewById(R.id.lv_card_deck);

        lv.setAdapter(deckAdapter);
        lv.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The cast relies on the adapter building every row as a CardDeckItemView.
            CardDeckItemView deckRow = (CardDeckItemView) view;

            CardDeck cardDeck = deckRow.getCardDeck();

            // The choice is stored in the shared data manager, where MainActivity's onResume and
            // CustomizeDeckActivity read it.
            GoNimbleDataManager.getInstance().setSelectedDeck(cardDeck);

            deckAdapter.notifyDataSetChanged();
    }

    public void CustomizeDeckButtonClicked(View view) {
        Intent intent = new Intent(this, CustomizeDeckActivity.class);

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties and refills the existing adapter instead of making a new one, so the ListView
        // stays bound to the same adapter and shows decks added while this screen was in the
        // background.
        deckSeq = GoNimbleDataManager.getInstance().getAllDecksExcept(DeckType.WILD_CARD);
        deckAdapter.clear();
        deckAdapter.addAll(deckSeq);
        deckAdapter.notifyDataSetChanged();
    }

    @Override
    public void didSelectBakButton(View view) {
        finish();
    }

    @Override
    public void didSelectHelpButton(View view) {
        Intent intent = new Intent(this,HelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void didSelectSettings(View view) {

    }
}
