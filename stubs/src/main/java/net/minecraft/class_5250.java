package net.minecraft;

import java.util.Arrays;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

/** Stand-in for Minecraft 1.20.1's MutableText: a translation key, its args and a style. */
public class class_5250 implements class_2561 {
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    public class_5250(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** formatted */
    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            // Colourless formattings all set bold here; Minecraft applies each as named.
            style = formatting.method_532() == null ? style.method_10982(true) : style.method_27703(class_5251.method_27717(formatting.method_532()));
        }
        return this;
    }

    /** styled */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        // Gives key and bracketed args, not Minecraft's translated text.
        return args.length == 0 ? key : key + Arrays.stream(args)
                .map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg))
                .collect(Collectors.joining(", ", "[", "]"));
    }
}
