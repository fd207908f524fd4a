package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's NbtCompound: named tags. */
public class class_2487 extends class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
        super(10, null);
    }

    /** put */
    public class_2520 method_10566(String key, class_2520 element) {
        // Null is stored here, while Minecraft rejects a null tag with an exception.
        return entries.put(key, element);
    }

    /** contains */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** getCompound: empty when absent or of another type. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /** getList: empty when absent, not a list, or holding another type. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.size() == 0 || list.method_10534(0).type == type)) {
            return list;
        }
        return new class_2499();
    }

    public void method_10582(String key, String value) {
        entries.put(key, new class_2520(8, value));
    }

    public String method_10558(String key) {
        return entries.get(key) != null && entries.get(key).value instanceof String s ? s : "";
    }

    public void method_10569(String key, int value) {
        entries.put(key, new class_2520(3, value));
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public void method_10567(String key, byte value) {
        entries.put(key, new class_2520(1, value));
    }

    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    public void method_10548(String key, float value) {
        entries.put(key, new class_2520(5, value));
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    private Number number(String key) {
        return entries.get(key) != null && entries.get(key).value instanceof Number n ? n : 0;
    }

    /** copy: deep. */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, element) -> copy.entries.put(key, element.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() {
        return method_10553();
    }

    /** copyFrom: the other's keys win; nested compounds merge. */
    public class_2487 method_10543(class_2487 other) {
        other.entries.forEach((key, element) -> {
            if (element instanceof class_2487 compound && entries.get(key) instanceof class_2487 own) {
                own.method_10543(compound);
            } else {
                entries.put(key, element.method_10707());
            }
        });
        return this;
    }
}
