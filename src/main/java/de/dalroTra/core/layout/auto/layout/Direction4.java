/*
 * Maps the shift symbols of layout strings to moves and combines a run of symbols into one Move;
 * normal directions step 2 units, short ones 1.
 */
package de.dalroTra.core.layout.auto.layout;

import de.dalroTra.core.layout.auto.layout.def.Move;

/**
 * Move directions and their shift symbols used in layout strings.
 * The short directions move half the distance of the normal ones.
 */
public enum Direction4 {

    LEFT(-2,0, '<'),
    TOP(0,-2, '^'),
    RIGHT(2,0, '>'),
    BOTTOM(0,2, 'v'),

    SHORTLEFT(-1,0, 'a'),
    SHORTTOP(0,-1, 'w'),
    SHORTRIGHT(1,0, 'd'),
    SHORTBOTTOM(0,1, 's'),
    ;

    private Move move;
    private char symbol;
    /**
     * Matches runs of the eight symbols above, such as ">v" or "dvd".
     */
    public static final String SPLITPATTERN = "[<>^vwasd]+";

    private Direction4(int x, int y, char symbol) {
        move = new Move(x, y);
        this.symbol = symbol;
    }

    public Move getMove() {
        return move;
    }

    public char getShiftSymbol() {
        return symbol;
    }

    /**
     * A null string throws, while an empty one yields a Move with no shifts. Every character must
     * be one of the eight symbols, so ">d" combines (2,0) and (1,0), whereas a space or digit ends
     * in DirectionAssignmentException.
     */
    public static Move getMove(String shiftString) {
        if (shiftString == null) throw new RuntimeException("Shift length is less than 1 or null ");
        Move move = new Move();
        char[] chars = shiftString.toCharArray();
        for (char shiftSymbol : chars) {
            Move shift = getMove(shiftSymbol);
            move.addShift(shift);
        }
        return move;
    }

    private static Move getMove(char symbol) {
        return getDirection4(symbol).getMove();
    }

    private static Direction4 getDirection4(char symbol) {
        for (Direction4 direction : Direction4.values()) {
            if (symbol == direction.getShiftSymbol()) return direction;
        }
        throw new DirectionAssignmentException("Direction is not assignable!");
    }
}
