/*
 * Lists the kinds of card decks, maps 1-based integers to them and gives each one a display label.
 */
package com.dorbevo.gonimble.enums;

public enum DeckType {
    WILD_CARD,
    STANDARD_FIBONACCI,
    SIMPLIFIED_FIBONACCI,
    NATURAL,
    T_SHIRT,
    CUSTOM;

    /**
     * Numbering starts at 1, so a constant's ordinal plus one maps back to it; any value outside 1
     * to 6 returns null.
     */
    public static DeckType fromInteger(int x) {
        switch (x) {
            case 1:
                return WILD_CARD;
            case 2:
                return STANDARD_FIBONACCI;
            case 3:
                return SIMPLIFIED_FIBONACCI;
            case 4:
                return NATURAL;
            case 5:
                return T_SHIRT;
            case 6:
                return CUSTOM;
        }
        return null;
    }

    public String description () {
        switch (this) {
            case WILD_CARD:
                return "Wild Cards";
            case STANDARD_FIBONACCI:
                return "Standard Fibonacci";
            case SIMPLIFIED_FIBONACCI:
                return "Simplified Fibonacci";
            case NATURAL:
                return "Natural";
            case T_SHIRT:
                return "T-Shirt";
            case CUSTOM:
                return "Custom List";
        }
        // Every current constant has its own case; this return satisfies the compiler after the
        // switch.
        return "Standard Fibonacci";
    }
}
