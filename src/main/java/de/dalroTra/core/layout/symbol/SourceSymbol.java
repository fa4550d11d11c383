/*
 * Describes a signal source by its form and an optional out direction, and creates a SourceCanvas
 * for it. Ovals get a NORMAL default size and every other form a SMALL one.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.canvas.SourceCanvas;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.util.Direction4;

import java.awt.Canvas;

public class SourceSymbol implements CanvasFactory, DirectionSymbol {

	public enum SourceSymbolForm  {
		OVAL, BULLET, NONE
	}
	
	private SourceSymbolForm sourceSymbolForm;
	private Direction4 outDirection;
	
	/**
	 * OVAL and NONE are single shared instances, so calling setDirection on either changes the
	 * direction every holder sees; createBullet returns a new instance on each call.
	 */
	public static SourceSymbol OVAL = new SourceSymbol(SourceSymbolForm.OVAL); 
	public static SourceSymbol NONE = new SourceSymbol(SourceSymbolForm.NONE); 
	public static SourceSymbol createBullet(){ return new SourceSymbol(SourceSymbolForm.BULLET); }
	
	public SourceSymbol(SourceSymbolForm sourceSymbolForm) {
		this.sourceSymbolForm = sourceSymbolForm;
	}

	@Override
	public Canvas getCanvas(Symbol symbol) {
		
		switch (sourceSymbolForm) {
		case OVAL:
			symbol.setDefaultSize(Symbol.PixelSize.NORMAL);
			break;
		default:
			symbol.setDefaultSize(Symbol.PixelSize.SMALL);
			break;
		}
		
		return new SourceCanvas(symbol, this);
	}

	public SourceSymbolForm getSourceSymbolForm() {
		return sourceSymbolForm;
	}

	
	@Override
	public Direction4 getDirection() {
		return outDirection;
	}
	
	@Override
	public CanvasFactory setDirection(Direction4 outDirection) {
		this.outDirection = outDirection;
		return this;
	}

}
