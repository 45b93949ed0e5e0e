/*
 * Serves two roles chosen by the constructor: a keyframe list for animated values, or a small
 * object pool when built with an int type. The field values holds either a List of keyframes or a
 * Queue of pool items, and each method casts it to the shape it expects. Keyframe methods
 * therefore suit only list-backed instances, and acquire and release suit only pool instances.
 * With the int constructor and type 2 no queue is created and values stays null.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import keyframe.Keyframe;
import app.undo.ActionListener;
import app.undo.Attachable;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O>, Attachable {

    /**
     * 0 marks a keyframe-list instance; toString describes keyframes only in that case.
     */
    public int type;
    // Keyframe list for animatable values; a queue of reusable items when used as a pool.
    public Object values;
    private ActionListener listener;

    /**
     * Any type other than 2 gets an empty queue with room for 20, which matches the cap that
     * release enforces.
     */
    public BaseAnimatableValue(int type) {
        this.type = type;
        if (type != 2) {
            values = new ArrayDeque<>(20);
        }
    }

    /**
     * Wraps the single value in one keyframe, so isStatic then depends on that keyframe alone.
     */
    public BaseAnimatableValue(V defaultValue) {
        this(Collections.singletonList(new Keyframe<>(defaultValue)));
    }

    /**
     * Keeps the caller's list reference itself; type 0 marks the instance as list-backed for
     * toString.
     */
    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.type = 0;
        this.values = keyframes;
    }

    @Override
    public void attach(ActionListener listener) {
        // The listener is stored in its own field; the keyframes or pool stay as they are.
        this.listener = listener;
    }

    @Override
    public void detach() {
        this.listener = null;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return (List<Keyframe<V>>) this.values;
    }

    @Override
    public boolean isStatic() {
        // Returns true for an empty list or for exactly one keyframe that reports itself static;
        // for example, size 0 gives true, size 1 gives that keyframe's isStatic(), and size 3
        // gives false.
        return ((List<Keyframe<V>>) this.values).isEmpty() ||
                (((List<Keyframe<V>>) this.values).size() == 1 &&
                        ((List<Keyframe<V>>) this.values).get(0).isStatic());
    }


    public Poolable acquire() {
        // poll returns null when the queue is empty, and in that case a fresh item comes from
        // createPoolItem, which returns null in this base class.
        Poolable item = ((Queue<Poolable>) this.values).poll();
        if (item == null) {
            item = createPoolItem();
        }
        return item;
    }

    public void release(Poolable item) {
        // Items beyond 20 are dropped rather than queued; with 20 already pooled, the 21st release
        // is discarded.
        if (((Queue<Poolable>) this.values).size()
                < 20) {
            ((Queue<Poolable>) this.values).offer(item);
        }
    }

    @Override
    public String toString() {
        // Only list-backed instances (type 0) print their keyframes, and an empty list gives an
        // empty string; pool instances fall back to Object.toString.
        switch (type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                if (!((List<?>) this.values).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List<?>) this.values).toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Subclasses that use the pool supply new items here.
    public Poolable createPoolItem() {
        return null;
    }

}
