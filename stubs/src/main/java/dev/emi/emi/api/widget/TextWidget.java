// Stand-in for dev.emi.emi.api.widget.TextWidget: the host class this program names (not the real one).
package dev.emi.emi.api.widget;

public class TextWidget {
}
