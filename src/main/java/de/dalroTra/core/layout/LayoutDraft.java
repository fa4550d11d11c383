/*
 * Keeps one shared static list of occupied grid positions for the layout being drafted, rejects a
 * position equal to one already taken, and reports the extent of the grid. init must run before
 * add, check or getLayoutSize, because the list starts out null.
 */
package de.dalroTra.core.layout;

import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.util.Logger;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class LayoutDraft {

	private static List<Position> positions;

	public static void init() {
		positions = new ArrayList<Position>();
	}

	public static void add(Position position) {
		check(position);
		positions.add(position);
	}

	public static void check(Position position) {
		for (Position p: positions) {
			if (p.equals(position))
				throw new PositionTakenException(p.toString());
		}
	}

	public static Dimension getLayoutSize() {
		int minX = 0;
		int maxX = 0;
		int minY = 0;
		int maxY = 0;
		for (Position p: positions){
			if (p.x < minX) minX = p.x;
			if (p.x > maxX) maxX = p.x;
			if (p.y < minY) minY = p.y;
			if (p.y > maxY) maxY = p.y;
		}
		// The extents start at 0, so the origin is always included; for example, x from -1 to 3
		// gives a width of 2+3-(-1)=6.
		return new Dimension(2+maxX-minX, 2+maxY-minY);
	}

	public static String printPositions() {
		String string = "Taken positions: ";
		for (Position p: positions) string += p.toString();
		Logger.debug(string);
		return string;
	}
}
