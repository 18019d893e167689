/*
 * Represents one card with a display name, a selection flag, a deck type and background image
 * names. It resolves those names to drawable resource IDs through the Context it holds. The icon
 * image name is the background name with "_icon" appended, fixed at construction.
 */
package com.dorbevo.gonimble.model;

import android.content.Context;

import com.dorbevo.gonimble.enums.DeckType;

public class SizingCard {

    private String name;
    private String cardBgImage;
    private String cardIconBgImage;
    private int cardBgImgSource;
    private int cardIconBgImgSource;
    private String color;
    private boolean isSelected;
    /**
     * Must be non-null before either image source getter runs, since lookups go through it.
     */
    Context context;
    private DeckType deckType;

    public SizingCard(Context context, String name, boolean isSelected, String cardBgImage) {
        this.name = name;
        this.isSelected = isSelected;
        this.cardBgImage = cardBgImage;
        // A background named card_5 gives card_5_icon; cardBgImage must be non-null, and
        // setCardBgImage does not change this value later.
        this.cardIconBgImage = cardBgImage.concat("_icon");
        this.context = context;
    }

    public String getName () {
        return name;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setCardBgImage (String imagename) {
        this.cardBgImage = imagename;
    }

    public String getCardBgImage () {
        return cardBgImage;
    }

    public void setDeckType (DeckType deckType) {
        this.deckType = deckType;
    }

    public DeckType getDeckType () {
        return deckType;
    }

    /**
     * Resolves the current name on each call, so it reflects any setCardBgImage change.
     */
    public int getCardBgImgSource () {
        return getImageSourceFromImagename(cardBgImage);
    }

    public int getCardIconBgImgSource () {
        return getImageSourceFromImagename(cardIconBgImage);
    }

    /**
     * Takes in a string derived from a card image, returns an int to be set as image resource using setImageResource()
     *
     * @param imagename A String name of a card image file
     * @return int
     */
    public int getImageSourceFromImagename (String imagename) {
        int imgSrc;
        try {
            // getIdentifier returns 0 when no drawable has that name; only thrown exceptions are
            // wrapped into a RuntimeException.
            imgSrc = this.context.getResources().getIdentifier(imagename, "drawable", this.context.getPackageName());
        } catch (Exception ex) { throw new RuntimeException("Error getting Resource ID.", ex); }

        return imgSrc;
    }

    public boolean isSelected () {
        return this.isSelected;
    }

    public void setSelected (boolean selected) {
        this.isSelected = selected;
    }
}
