package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TradeOffer, with its stacks public and mutable as the mod's access widener makes them. */
public class class_1914 {
    public class_1799 field_9146;
    public class_1799 field_9143;
    public class_1799 field_9148;
    private final int uses;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;
    private final int demandBonus;

    public class_1914(class_2487 nbt) {
        // No rewardExp or specialPrice is read, though the real TradeOffer reads both; the maxUses
        // default of 4 matches it.
        this(class_1799.method_7915(nbt.method_10562("buy")), class_1799.method_7915(nbt.method_10562("buyB")), class_1799.method_7915(nbt.method_10562("sell")),
                nbt.method_10550("uses"), nbt.method_10545("maxUses") ? nbt.method_10550("maxUses") : 4, nbt.method_10550("xp"),
                nbt.method_10583("priceMultiplier"), nbt.method_10550("demand"));
    }

    public class_1914(class_1799 buyA, class_1799 buyB, class_1799 sell, int uses, int maxUses, int merchantExperience, float priceMultiplier, int demandBonus) {
        this.field_9146 = buyA;
        this.field_9143 = buyB;
        this.field_9148 = sell;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
        this.demandBonus = demandBonus;
    }

    public int method_8249() {
        return uses;
    }

    public int method_8248() {
        return maxUses;
    }

    public int method_19279() {
        return merchantExperience;
    }

    public float method_19278() {
        return priceMultiplier;
    }

    public int method_21725() {
        return demandBonus;
    }

    /** isDisabled */
    public boolean method_8255() {
        return uses >= maxUses;
    }

    /** toNbt */
    public class_2487 method_8251() {
        // Neither rewardExp nor specialPrice is written, so a real offer's values for them are
        // lost on a round trip.
        class_2487 nbt = new class_2487();
        nbt.method_10566("buy", field_9146.method_7953(new class_2487()));
        nbt.method_10566("buyB", field_9143.method_7953(new class_2487()));
        nbt.method_10566("sell", field_9148.method_7953(new class_2487()));
        nbt.method_10569("uses", uses);
        nbt.method_10569("maxUses", maxUses);
        nbt.method_10569("xp", merchantExperience);
        nbt.method_10548("priceMultiplier", priceMultiplier);
        nbt.method_10569("demand", demandBonus);
        return nbt;
    }
}
