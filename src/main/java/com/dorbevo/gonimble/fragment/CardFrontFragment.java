/*
 * Shows the front face of a card from a fixed layout and gives its root view the same
 * density-scaled camera distance, which sets the perspective of 3D rotations applied to it. The
 * host must implement the card interaction listener, which is kept only between attach and detach.
 */
package com.dorbevo.gonimble.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.interfaces.CardFragmentInteractionListener;

/**
 * Card Front Facing Fragment
 */
public class CardFrontFragment extends Fragment {

    private CardFragmentInteractionListener mListener;

    public CardFrontFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card_front, container, false);

        // Changing the distance of camera to view, scaled by screen density
        float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        // On a screen with density 3 this is 24000.
        view.setCameraDistance(scale * 8000f);
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CardFragmentInteractionListener) {
            mListener = (CardFragmentInteractionListener) context;
        } else {
            // Fails at attach time if the host lacks the listener interface.
            throw new RuntimeException(context.toString()
                    + " must implement CardFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding on to its host.
        mListener = null;
    }

}
