// Stand-in for dev.emi.emi.api.widget.WidgetHolder: the host class this program names (not the real one).
package dev.emi.emi.api.widget;

public class WidgetHolder {
}
