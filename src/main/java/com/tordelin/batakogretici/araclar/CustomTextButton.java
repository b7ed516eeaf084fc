/*
 * Builds a seat label as a table over the text-button background, holding two labels side by side
 * with the second in the skin's red style. setText replaces both parts, and getText joins them.
 */
package com.tordelin.batakogretici.araclar;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Oyuncu etiketi: ad ve skor, yanında kırmızı yazıyla ihale. Döndürülerek de çizilir.
 */
public class CustomTextButton extends Table {
    private final Label yazi;
    private final Label ikinciYazi;

    public CustomTextButton(String text, String second, Skin skin) {
        super(skin);
        // Without transform the table would ignore its rotation when drawn. AcilisTest expects 90
        // and -90 on the side seats.
        setTransform(true);
        setBackground(skin.get(TextButton.TextButtonStyle.class).up);
        yazi = new Label(text, skin);
        ikinciYazi = new Label(second, skin, "default-red");
        add(yazi);
        add(ikinciYazi);
    }

    public void setText(String text, String second) {
        yazi.setText(text);
        ikinciYazi.setText(second);
    }

    public String getText() {
        // The two parts are joined with no separator, so a check on a full label such as "Saffet -
        // 5" sees them as one string.
        return yazi.getText().toString() + ikinciYazi.getText();
    }

    public void setAlignment(int align) {
        align(align);
    }
}
