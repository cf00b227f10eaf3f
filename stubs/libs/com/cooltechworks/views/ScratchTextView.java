// Stand-in for ScratchView's ScratchTextView (not served here): a TextView under a solid layer
// that finger moves erase, cell by cell; it reports the revealed share and when all is revealed.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    /**
     * The layer here is a 10 by 10 grid of cells rather than the library's erased bitmap, so a
     * cell counts as revealed as soon as any sampled touch point falls in it, and the reported
     * percent moves in whole steps of 1.
     */
    private static final int CELLS = 10;

    private final boolean[][] scratched = new boolean[CELLS][CELLS];
    private final Paint layerPaint = new Paint();
    private int revealedCells;
    private float lastX, lastY;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layerPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) CELLS, cellHeight = getHeight() / (float) CELLS;
        for (int row = 0; row < CELLS; row++) {
            for (int column = 0; column < CELLS; column++) {
                if (!scratched[row][column]) {
                    canvas.drawRect(column * cellWidth, row * cellHeight,
                            (column + 1) * cellWidth, (row + 1) * cellHeight, layerPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        // erase along the finger's path, in steps of a quarter cell
        float step = Math.min(getWidth(), getHeight()) / (CELLS * 4f);
        int steps = Math.max(1, (int) (Math.hypot(event.getX() - lastX, event.getY() - lastY) / Math.max(step, 1f)));
        int before = revealedCells;
        for (int i = 0; i <= steps; i++) {
            scratchAt(lastX + (event.getX() - lastX) * i / steps, lastY + (event.getY() - lastY) * i / steps);
        }
        lastX = event.getX();
        lastY = event.getY();
        if (revealedCells != before) {
            invalidate();
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, revealedCells * 100f / (CELLS * CELLS));
                if (revealedCells == CELLS * CELLS) {
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    private void scratchAt(float x, float y) {
        int column = (int) (x * CELLS / Math.max(getWidth(), 1)), row = (int) (y * CELLS / Math.max(getHeight(), 1));
        if (row >= 0 && row < CELLS && column >= 0 && column < CELLS && !scratched[row][column]) {
            scratched[row][column] = true;
            revealedCells++;
        }
    }
}
