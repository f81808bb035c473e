// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart caption.
package com.github.mikephil.charting.components;

public class Description {
    private String text;
    private float x;
    private float y;

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
