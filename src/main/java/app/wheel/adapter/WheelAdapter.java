/*
 * Item source for a wheel: item count, whether it wraps, and lookup by index.
 */
package app.wheel.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    boolean isLoopEnabled();

    T getItem(int index);
}
