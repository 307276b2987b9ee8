/*
 * Draws the TextView's text itself, line by line, spreading the characters of each line except the
 * last across the full measured width so both edges line up. onDraw walks the lines of the layout
 * the TextView has already built and advances the shared lineY baseline by one spaced line height
 * per line. drawJustifiedLine reads that same lineY and viewWidth, so it can only run from inside
 * onDraw after both are set. Lines ending in a newline and the last line are drawn left-aligned as
 * they are.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 对齐TextView
 * 
 */
public class JustifyTextView extends TextView {

	/**
	 * Baseline y of the line being drawn; reset and advanced in onDraw, read by drawJustifiedLine.
	 */
	private int lineY = 0;
	private int viewWidth;

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JustifyTextView(Context context) {
		super(context);
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	protected void onDraw(Canvas canvas) {
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		viewWidth = getMeasuredWidth();
		String text = (String) getText().toString();
		lineY = 0;
		// The first baseline sits one text size below the top, e.g. 40px text gives a first
		// baseline at y = 40.
		lineY += getTextSize();
		Layout layout = getLayout();
		if (layout == null) {
			return;
		}
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Line height is ceil(descent - ascent), then scaled by the spacing multiplier plus the
		// spacing add, e.g. 46 * 1.2 + 4 = 59.2, truncated to 59.
		int textHeight = (int) (Math.ceil(fontMetrics.descent -fontMetrics.ascent));
		textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
		for (int i = 0; i < layout.getLineCount(); i++) {
			int lineStart = layout.getLineStart(i);
			int lineEnd = layout.getLineEnd(i);
			// Natural width of the line with no extra gaps; viewWidth minus this is the space to
			// hand out between characters.
			float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
			String line = text.substring(lineStart, lineEnd);
			// An empty line ends drawing, so no later lines are painted.
			if (line.equals("")) {
				break;
			}
			// The last line is never stretched.
			if (i < layout.getLineCount() - 1) {
				if (needsJustify(line)) {
					drawJustifiedLine(canvas, lineStart, line, width);
				} else {
					canvas.drawText(line, 0, lineY, paint);
				}
			} else {
				canvas.drawText(line, 0, lineY, paint);
			}
			lineY += textHeight;
		}
	}

	/**
	 * Draws one character at a time, adding textGap after each. Example: "abcd" with natural width
	 * 100 in a 160px view gives 3 gaps of (160 - 100) / 3 = 20px.
	 */
	private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width) {
		float x = 0;
		if (hasLeadingIndent(lineStart, line)) {
			String space2 = "  ";
			canvas.drawText(space2, x, lineY, getPaint());
			x += StaticLayout.getDesiredWidth(space2, getPaint());
			line = line.substring(2);
		}
		// Gap count is one less than the character count, so the last character ends at the right
		// edge.
		int m = line.length()-1;

		int g = 0;
		// A leading pair of full-width spaces is drawn unstretched as an indent, and the loop
		// starts after it (g = 2) with two fewer gaps.
		if(line.length()> 2 && line.charAt(0) == '　'&& line.charAt(1) == '　'){
			String twoSpaces = line.substring(0, 2);
			float tWidth = StaticLayout.getDesiredWidth(twoSpaces, getPaint());
			canvas.drawText(twoSpaces, x, lineY, getPaint());
			x += tWidth;
			g = 2;
		}

		m -= g;
		float textGap = (viewWidth - width) / m;
		for (int i = g; i < line.length(); i++) {
			String str = String.valueOf(line.charAt(i));
			float len = StaticLayout.getDesiredWidth(str, getPaint());
			canvas.drawText(str, x, lineY, getPaint());
			x += len + textGap;
		}
	}

	/**
	 * True only for lines longer than three characters that begin with two ASCII spaces.
	 */
	private boolean hasLeadingIndent(int lineStart, String line) {
		return line.length() > 3 && line.charAt(0) == ' '
				&& line.charAt(1) == ' ';
	}

	/**
	 * Lines ending in '\n' close a paragraph and are drawn left-aligned instead of stretched.
	 */
	private boolean needsJustify(String line) {
		return !(line.length() == 0 || line.charAt(line.length() - 1) == '\n');
	}
}
