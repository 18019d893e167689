/*
 * Shows the back face of a card with a text value, and sets a large, density-scaled camera
 * distance on its root view, which sets the perspective of 3D rotations applied to it. The value
 * must be given through setCardValue before the view is created, because it is read only in
 * onCreateView. The host must implement the card interaction listener, which is held only while
 * the fragment is attached.
 */
package com.dorbevo.gonimble.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.interfaces.CardFragmentInteractionListener;

/**
 * Card Back Facing Fragment
 */
public class CardBackFragment extends Fragment {

    private CardFragmentInteractionListener mListener;
    private String cardValue;

    public CardBackFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        // Attached to the container only by the fragment transaction, hence false.
        View view = inflater.inflate(R.layout.fragment_card_back, container, false);

        // Changing the distance of camera to view, scaled by screen density
        float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        // For example, a density of 2 gives a distance of 16000.
        view.setCameraDistance(scale * 8000f);

        TextView tvValue = (TextView) view.findViewById(R.id.tv_card_value);
        tvValue.setText(this.cardValue);

        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CardFragmentInteractionListener) {
            mListener = (CardFragmentInteractionListener) context;
        } else {
            // Attaching to a host that lacks the listener interface fails fast here.
            throw new RuntimeException(context.toString()
                    + " must implement CardFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    public void setCardValue(String aCardValue) {
        // Null is stored as an empty string, so a null passed here never reaches the text view.
        if (aCardValue == null) {
            this.cardValue = "";
            return;
        }
        this.cardValue = aCardValue;
    }

}
