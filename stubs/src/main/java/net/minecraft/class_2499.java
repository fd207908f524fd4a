package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's NbtList: a list of tags. */
public class class_2499 extends class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    public class_2499() {
        super(9, null);
    }

    public class_2520 method_10534(int index) {
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }

    /**
     * Any element type is taken, unlike the real NbtList, which holds one type and refuses others.
     */
    public boolean add(class_2520 element) {
        return elements.add(element);
    }

    @Override
    public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        elements.forEach(element -> copy.add(element.method_10707()));
        return copy;
    }
}
