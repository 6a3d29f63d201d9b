// Stand-in for net.minecraft.client.gui.components.EditBox: a text field holding its value, max length, filter, responder, text colour and border flag; typing edits the value while it is focused.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private int textColor = 0xE0E0E0;
    private Consumer<String> responder;
    private Predicate<String> filter = Objects::nonNull;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setResponder */
    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /** setFilter */
    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    /** setValue: kept only when the filter accepts it, cut to the max length; the responder hears it. */
    public void m_94144_(String text) {
        if (this.filter.test(text)) {
            this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
            if (this.responder != null) this.responder.accept(this.value);
        }
    }

    /** getValue */
    public String m_94155_() {
        return this.value;
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        this.maxLength = length;
        if (this.value.length() > length) {
            this.value = this.value.substring(0, length);
            if (this.responder != null) this.responder.accept(this.value);
        }
    }

    /** setBordered */
    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    /** setTextColor */
    public void m_94202_(int color) {
        this.textColor = color;
    }

    /** setFocus */
    public void m_94178_(boolean focused) {
        this.m_93692_(focused);
    }

    /** canConsumeInput */
    public boolean m_94213_() {
        // Minecraft also requires the box to be editable; this stub has no such flag.
        return this.f_93624_ && this.m_93696_();
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!this.m_94213_() || Character.isISOControl(codePoint)) return false;
        // Always appends at the end here; Minecraft inserts at the cursor, replacing any
        // selection, and accepts only allowed chat characters.
        this.m_94144_(this.value + codePoint);
        return true;
    }

    /** keyPressed: Backspace deletes the last character. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!this.m_94213_()) return false;
        if (keyCode == 259 && !this.value.isEmpty()) {
            this.m_94144_(this.value.substring(0, this.value.length() - 1));
            return true;
        }
        return false;
    }

    /** mouseClicked: focus follows whether the click is inside. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!this.f_93624_) return false;
        boolean inside = mouseX >= this.f_93620_ && mouseX < this.f_93620_ + this.f_93618_ && mouseY >= this.f_93621_ && mouseY < this.f_93621_ + this.f_93619_;
        this.m_94178_(inside);
        return inside;
    }
}
