/*
 * Lets a player edit the trade list of the entity picked earlier with the select command, using
 * two sgui SimpleGui menus. runCommand looks up the villager UUID stored in VillagerLookStatus for
 * the caller. It builds an offers menu and a main menu that link to each other, then opens the
 * main one. The offers menu loads the entity's trades once into a list of Offer objects with
 * getVillagerOffers and edits that list in place as the player clicks. The list is written back
 * through setVillagerOffers only when the save button is pressed, and both menus close on tick
 * once villager.method_29504() holds.
 */
package dev.jalvino.villagertradeeditor.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.jalvino.villagertradeeditor.SebaUtils;
import dev.jalvino.villagertradeeditor.command.status.VillagerLookStatus;

import eu.pb4.sgui.api.ClickType;
import eu.pb4.sgui.api.elements.GuiElementBuilder;
import eu.pb4.sgui.api.elements.GuiElementInterface;
import eu.pb4.sgui.api.gui.SimpleGui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_124;
import net.minecraft.class_1646;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_5251;

/**
 * Registered as the gui subcommand; all the work happens in runCommand and in the two static
 * helpers that read and write the entity's trade NBT.
 */
public class VillagerGUIOpenCommand implements ICommand {
    /**
     * Keeps its own buyA, buyB and sell next to the superclass fields field_9146, field_9143 and
     * field_9148; the GUI reads the own copies, and each setter writes both so the two never
     * disagree.
     */
    static class Offer extends class_1914 {

        class_1799 buyA;
        class_1799 buyB;
        class_1799 sell;
        public Offer(class_1799 buyA, class_1799 buyB, class_1799 sell) {
            // Passes fixed counters in the same order as the eight-argument form: uses 0, maxUses
            // 16, merchantExperience 1, priceMultiplier 0 and demandBonus -64.
            super(buyA, buyB, sell, 0, 16, 1, 0f, -64);

            this.buyA = buyA;
            this.buyB = buyB;
            this.sell = sell;

        }

        public Offer(class_1799 buyA, class_1799 buyB, class_1799 sell, int uses, int maxUses, int merchantExperience, float priceMultiplier, int demandBonus) {
            super(buyA, buyB, sell, uses, maxUses, merchantExperience, priceMultiplier, demandBonus);

            this.buyA = buyA;
            this.buyB = buyB;
            this.sell = sell;

        }

        /**
         * Returns this so calls can be chained; the buyA slot callbacks in doSlots are the
         * callers.
         */
        public Offer setNewBuyA(class_1799 newBuyA) {
            this.buyA = newBuyA;
            field_9146 = newBuyA;

            return this;
        }

        public Offer setNewBuyB(class_1799 newBuyB) {
            this.buyB = newBuyB;
            field_9143 = newBuyB;

            return this;
        }

        public Offer setNewSell(class_1799 newSell) {
            this.sell = newSell;
            field_9148 = newSell;

            return this;
        }

        /**
         * Prints only the three stacks, not the counters.
         */
        public String toString() {
            return buyA +" " + buyB + " " + sell;
        }
    }

    @Override
    public String commandName() {
        return "gui";
    }

    @Override
    public LiteralArgumentBuilder<class_2168> registerNode() {
        // Only sources that pass the Permissions check for vte.command.gui can see or run this
        // node.
        return class_2170.method_9247(commandName()).requires(serverCommandSource -> Permissions.check(serverCommandSource, "vte.command." + commandName())).executes(VillagerGUIOpenCommand::runCommand);
    }

    /**
     * Always returns 1, whether a menu opened or an error message was sent.
     */
    private static int runCommand(CommandContext<class_2168> context) {

        class_3222 player = context.getSource().method_44023();
        class_3218 world = context.getSource().method_9225();

        class_1646 villager;
        // When the source has no player, nothing at all is done.
        if (player != null) {

            // Reads the pairing stored by the select command; without one, the else branch at the
            // end sends the not_selected message.
            if (VillagerLookStatus.getVillagerUUIDByPlayerUUID(player.method_5667()) != null) {
                UUID uuid = VillagerLookStatus.getVillagerUUIDByPlayerUUID(player.method_5667());

                villager = (class_1646) world.method_14190(uuid);
                // An unloaded or removed villager, or one in another world, is not found here.
                if (villager == null) {
                    SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.gui.villager_died").method_27694(style -> style.method_10982(true).method_27703(class_5251.method_27717(0xFF0000))));
                    return 1;
                }

                // Each run keeps its own main GUI, so the back button reopens this player's main GUI.
                AtomicReference<SimpleGui> mainGUICopy = new AtomicReference<>();

                // Built before mainGUI so that mainGUI's button can capture it; its own back
                // button reaches mainGUI only through mainGUICopy.
                SimpleGui offersGUI = new SimpleGui(class_3917.field_17327, player, false) {

                    @Override
                    public boolean onClick(int index, ClickType type, class_1713 action, GuiElementInterface element) {
                        return super.onClick(index, type, action, element);
                    }

                    @Override
                    public class_2561 getTitle() {
                        return class_2561.method_43471("vte.gui.title.offers");
                    }

                    // Read once when this menu object is created, not on each open. Edits
                    // therefore survive going back to the main menu and returning, and they reach
                    // the entity only through the save button.
                    private List<Offer> offerArrayList = getVillagerOffers(villager);
                    // Zero-based page index with two offers per page; onOpen resets it to 0.
                    AtomicInteger pageNumber = new AtomicInteger(0);

                    // Filler for every slot that has no function, given a blank name.
                    GuiElementBuilder baseGlass = new GuiElementBuilder(class_1802.field_8871).setName(class_2561.method_43473());

                    // Left click only: steps back one page but never below 0, and on page 0 it
                    // replaces itself with filler so it can't be pressed again.
                    GuiElementBuilder previousButton = new GuiElementBuilder(class_1802.field_8107).setName(class_2561.method_43471("vte.gui.button.previous")).setCallback((index, clickType, action, guiInterface) -> {
                        if (clickType == ClickType.MOUSE_LEFT) {
                            if (0 < pageNumber.get()) {
                                pageNumber.getAndDecrement();
                            }

                            if (pageNumber.get() == 0) {
                                this.setSlot(45, baseGlass);
                            }


                            doSlots();
                        }

                    });

                    // Left click only: advances a page and puts the previous button in slot 45.
                    // doSlots runs last and decides slot 53 itself. With 4 offers, going from page
                    // 0 to 1 gives 1 >= 2 false here, yet doSlots finds 2 <= 1 false and shows
                    // filler.
                    GuiElementBuilder nextButton = new GuiElementBuilder(class_1802.field_8236).setName(class_2561.method_43471("vte.gui.button.next")).setCallback((index, clickType, action) -> {

                        if (clickType == ClickType.MOUSE_LEFT) {

                            pageNumber.getAndIncrement();
                            if (pageNumber.get() >= (offerArrayList.size()/2)){
                                this.setSlot(53, baseGlass);
                            }
                            this.setSlot(45, previousButton);

                            doSlots();
                        }

                    });

                    // Closes this menu before reopening the main menu held in mainGUICopy.
                    GuiElementBuilder backButton = new GuiElementBuilder(class_1802.field_8077).setName(class_2561.method_43471("vte.gui.button.back")).setCallback((index, clickType, action, gui) -> {
                        this.close();
                        mainGUICopy.get().open();
                    });
                    // Writes the whole current list back, added and deleted rows included, then
                    // reports success and closes.
                    GuiElementBuilder saveVillagerButton = new GuiElementBuilder(class_1802.field_22420).setName(class_2561.method_43471("vte.gui.button.trade.save")).setCallback((index, clickType, action, gui) -> {
                        setVillagerOffers(villager, offerArrayList);
                        SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.gui.message.saved").method_27695(class_124.field_1067, class_124.field_1060));
                        this.close();
                    });

                    // Adds an offer of three class_1799.field_8037 stacks with the three-argument
                    // constructor's counters, up to 10 offers. At 10 it sends the max message with
                    // "10" as its argument and closes. doSlots runs in both cases, so the new row
                    // shows if it falls on the current page.
                    GuiElementBuilder addNewTradeRow = new GuiElementBuilder(class_1802.field_8733).setName(class_2561.method_43471("vte.gui.button.trade.create")).setCallback((index, clickType, action, gui) -> {
                        if (offerArrayList.size() < 10) {
                            offerArrayList.add(new Offer(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037));
                        } else {
                            SebaUtils.ChatUtils.saySimpleMessage(context,
                                    class_2561.method_43469("vte.gui.message.trade.max", "10")
                                            .method_27695(class_124.field_1067, class_124.field_1061));

                            this.close();
                        }

                        doSlots();
                    });

                    @Override
                    public void onOpen() {

                        // Every open starts on page 0, so slot 45 can safely start as filler.
                        pageNumber.set(0);


                        // Paints filler over every slot before placing controls, so nothing from
                        // an earlier visit remains; the controls go to slot 0 back, 47 save, 50
                        // add and 53 next.
                        for (int i = 0; i < getVirtualSize(); i++) {
                            this.setSlot(i, baseGlass);
                        }


                        this.setSlot(45, baseGlass);

                        this.setSlot(53, nextButton);
                        this.setSlot(0, backButton);
                        this.setSlot(47, saveVillagerButton);
                        this.setSlot(50, addNewTradeRow);


                        // Fills the offer rows and may turn slot 53 back to filler when there is
                        // only one page.
                        doSlots();

                        super.onOpen();
                    }

                    // Each page shows two offers, one on row 1 and one on row 3
                    public void doSlots() {


                        // extraPage adds a last page for an odd count. With 5 offers, size/2 is 2
                        // and pages 0 to 2 exist; page 2 holds only offer 4.
                        int extraPage = 0;
                        // The extra page counts only once the current or next page reaches it.
                        // With 5 offers on page 0, 1 > 1 is false, so extraPage stays 0, and the
                        // next test 1 <= 1 still shows the next button.
                        if (offerArrayList.size() % 2 == 1 && (pageNumber.get() + 1) > (offerArrayList.size() / 2) - 1) {
                            extraPage += 1;
                        }


                        // Shows next only while a later page exists. With 3 offers on page 0,
                        // extraPage is 1 because 1 > 0, and 1 <= 1 - 1 + 1 holds, so next leads to
                        // page 1 with the lone third offer; there 2 <= 1 fails and slot 53 becomes
                        // filler.
                        if (pageNumber.get() + 1 <= (offerArrayList.size() / 2) - 1 + extraPage) {
                            this.setSlot(53, nextButton);
                        } else {
                            this.setSlot(53, baseGlass);
                        }

                        for (int i = 0; i < getVirtualSize(); i++) {
                            // Maps a slot to its offer. Rows 1 and 3 give offerOnPage 0 and 1, so
                            // on page 2 slot 28 (row 3) belongs to offer 5. Other rows get a value
                            // too but fail the row test below.
                            int row = i / 9;

                            int offerOnPage = (row - 1) / 2;


                            int offerIndex = (pageNumber.get() * 2) + offerOnPage;


                            // Only rows 1 and 3 are drawn here; each offer's counters and delete
                            // button land on the row below through i + 3 to i + 9 from column 7.
                            if (row % 2 == 1 && row <= 4) {

                                // Column layout of an offer row: 1 label, 2 buyA, 3 buyB, 4 label,
                                // 6 sell, 7 label. Columns 0, 5 and 8 keep the filler painted by
                                // onOpen, and each else branch resets its slot to filler when no
                                // offer exists at this index.
                                if (i % 9 == 1) {
                                    if ( offerIndex < offerArrayList.size()) {
                                        this.setSlot(i, new GuiElementBuilder(class_1802.field_8705).setName(class_2561.method_43471("vte.gui.button.trade.buy_a")));
                                    } else {
                                        this.setSlot(i, baseGlass);
                                    }
                                }
                                if (i % 9 == 2) {
                                    if (offerIndex < offerArrayList.size()) {
                                        // The callback captures offerIndex as it was when this
                                        // slot was built; every change calls doSlots, so slots are
                                        // rebuilt with current indexes after each edit or
                                        // deletion.
                                        this.setSlot(i, GuiElementBuilder.from(offerArrayList.get(offerIndex).buyA).setCallback((index, clickType, action, gui) -> {

                                            // Only the class_1713.field_7790 action edits. Either
                                            // branch calls doSlots so the slot shows the new buyA.
                                            if (action == class_1713.field_7790) {
                                                if (!this.player.field_7512.method_34255().method_7960()) {
                                                    offerArrayList.get(offerIndex).setNewBuyA(this.player.field_7512.method_34255().method_7972());
                                                    doSlots();
                                                } else {
                                                    offerArrayList.get(offerIndex).setNewBuyA(class_1799.field_8037);
                                                    doSlots();
                                                }
                                            }
                                        }));
                                    } else {
                                        this.setSlot(i, baseGlass);
                                    }
                                }
                                if (i % 9 == 3) {
                                    if (offerIndex < offerArrayList.size()) {
                                        // Same edit rule as buyA, applied to buyB.
                                        this.setSlot(i, GuiElementBuilder.from(offerArrayList.get(offerIndex).buyB).setCallback((index, clickType, action, gui) -> {
                                            if (action == class_1713.field_7790) {
                                                if (!this.player.field_7512.method_34255().method_7960()) {
                                                    offerArrayList.get(offerIndex).setNewBuyB(this.player.field_7512.method_34255().method_7972());
                                                    doSlots();
                                                } else {
                                                    offerArrayList.get(offerIndex).setNewBuyB(class_1799.field_8037);
                                                    doSlots();
                                                }
                                            }
                                        }));
                                    } else {
                                        this.setSlot(i, baseGlass);
                                    }
                                }

                                if (i % 9 == 4) {
                                    if (offerIndex < offerArrayList.size()) {
                                        this.setSlot(i, new GuiElementBuilder(class_1802.field_8187).setName(class_2561.method_43471("vte.gui.button.trade.buy_b")));
                                    } else {
                                        this.setSlot(i, baseGlass);
                                    }
                                }


                                if (i % 9 == 6) {
                                    if (offerIndex < offerArrayList.size()) {
                                        // Same edit rule as buyA, applied to sell.
                                        this.setSlot(i, GuiElementBuilder.from(offerArrayList.get(offerIndex).sell).setCallback((index, clickType, action, gui) -> {
                                            if (action == class_1713.field_7790) {
                                                if (!this.player.field_7512.method_34255().method_7960()) {
                                                    offerArrayList.get(offerIndex).setNewSell(this.player.field_7512.method_34255().method_7972());
                                                    doSlots();
                                                } else {
                                                    offerArrayList.get(offerIndex).setNewSell(class_1799.field_8037);
                                                    doSlots();
                                                }
                                            }
                                        }));
                                    } else {
                                        this.setSlot(i, baseGlass);
                                    }
                                }
                                if (i % 9 == 7) {
                                    if (offerIndex < offerArrayList.size()) {
                                        this.setSlot(i, new GuiElementBuilder(class_1802.field_8533).setName(class_2561.method_43471("vte.gui.button.trade.sell")));

                                        // The six entries after the sell label show the offer's
                                        // counters read through its getters; their callbacks are
                                        // empty, so they only display values. For i = 16 they fill
                                        // slots 19 to 24, and delete goes to 25.
                                        this.setSlot(i + 3, new GuiElementBuilder(class_1802.field_8581).setName(class_2561.method_43469("vte.gui.button.trade.disabled",offerArrayList.get(offerIndex).method_8255())).setCallback((index, clickType, action, gui) -> {

                                        }));

                                        this.setSlot(i + 4, new GuiElementBuilder(class_1802.field_8736).setName(class_2561.method_43469("vte.gui.button.trade.uses",offerArrayList.get(offerIndex).method_8249())).setCallback((index, clickType, action, gui) -> {

                                        }));

                                        this.setSlot(i + 5, new GuiElementBuilder(class_1802.field_8119).setName(class_2561.method_43469("vte.gui.button.trade.max_uses",offerArrayList.get(offerIndex).method_8248())).setCallback((index, clickType, action, gui) -> {

                                        }));

                                        this.setSlot(i + 6, new GuiElementBuilder(class_1802.field_8196).setName(class_2561.method_43469("vte.gui.button.trade.merchant_xp",offerArrayList.get(offerIndex).method_19279())).setCallback((index, clickType, action, gui) -> {

                                        }));

                                        this.setSlot(i + 7, new GuiElementBuilder(class_1802.field_8703).setName(class_2561.method_43469("vte.gui.button.trade.price_multiplier",offerArrayList.get(offerIndex).method_19278())).setCallback((index, clickType, action, gui) -> {

                                        }));

                                        this.setSlot(i + 8, new GuiElementBuilder(class_1802.field_8879).setName(class_2561.method_43469("vte.gui.button.trade.demand_bonus",offerArrayList.get(offerIndex).method_21725())).setCallback((index, clickType, action, gui) -> {

                                        }));

                                        // Removing shifts later offers down one index, so after
                                        // doSlots the next offer takes this position, or the row
                                        // turns to filler if none is left.
                                        this.setSlot(i + 9, new GuiElementBuilder(class_1802.field_8793).setName(class_2561.method_43471("vte.gui.button.trade.delete")).setCallback((index, clickType, action, gui) -> {
                                            offerArrayList.remove(offerIndex);
                                            doSlots();
                                        }));
                                    } else {
                                        // Clears the label, the counter row and delete for a
                                        // position with no offer, so a shrunken list or the last
                                        // page leaves no stale buttons.
                                        this.setSlot(i, baseGlass);
                                        this.setSlot(i + 3, baseGlass);
                                        this.setSlot(i + 4, baseGlass);
                                        this.setSlot(i + 5, baseGlass);
                                        this.setSlot(i + 6, baseGlass);
                                        this.setSlot(i + 7, baseGlass);
                                        this.setSlot(i + 8, baseGlass);
                                        this.setSlot(i + 9, baseGlass);
                                    }
                                }


                            }
                        }
                    }

                    @Override
                    public void onTick() {


                        // Checked every tick, so the menu shuts once villager.method_29504() holds
                        // while it is open.
                        if (villager.method_29504()) {
                            this.close();
                        }

                        super.onTick();
                    }

                    public void onClose() {
                        // Sends the villager_died message only when closing under that same
                        // condition.
                        if (villager.method_29504()) {
                            SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.gui.villager_died")
                                    .method_27694(style -> style
                                            .method_10982(true)
                                            .method_27703(class_5251.method_27717(0xFF0000))
                                    ));
                        }
                        super.close();
                    }
                };


                // The menu opened first; slot 11 leads to offersGUI and the same method_29504
                // checks apply.
                SimpleGui mainGUI = new SimpleGui(class_3917.field_17326, player, false) {
                    public void onClose() {
                        if (villager.method_29504()) {
                            SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.gui.villager_died")
                                    .method_27694(style -> style
                                            .method_10982(true)
                                            .method_27703(class_5251.method_27717(0xFF0000))
                                    ));
                        }
                        super.close();
                    }

                    @Override
                    public void onTick() {


                        if (villager.method_29504()) {
                            this.close();
                        }


                        super.onTick();
                    }

                    @Override
                    public boolean onClick(int index, ClickType type, class_1713 action, GuiElementInterface element) {
                        return super.onClick(index, type, action, element);
                    }

                    public class_2561 getTitle() {
                        return class_2561.method_43471("vte.gui.title.main");
                    }

                    @Override
                    public void onOpen() {

                        // Built anew on each open and set on every slot before the buttons are
                        // placed.
                        GuiElementBuilder baseGlass = new GuiElementBuilder(class_1802.field_8871).setName(class_2561.method_43473());

                        for (int i = 0; i < getVirtualSize(); i++) {

                            this.setSlot(i, baseGlass);
                        }

                        this.setSlot(11, new GuiElementBuilder(class_1802.field_8687).setName(class_2561.method_43471("vte.gui.title.offers")).setCallback((index, clickType, actionType) -> {

                            // Closes this menu first, then opens offersGUI, whose onOpen resets it
                            // to page 0.
                            if (clickType == ClickType.MOUSE_LEFT) {
                                this.close();
                                offersGUI.open();
                            }


                        }));

                        // Slots 13 and 15 hold unnamed items with no callback.
                        this.setSlot(13, new GuiElementBuilder(class_1802.field_8077).setName(class_2561.method_43473()));
                        this.setSlot(15, new GuiElementBuilder(class_1802.field_8077).setName(class_2561.method_43473()));


                        super.onOpen();
                    }


                };

                // Must happen before any back click; offersGUI reads this holder when its back
                // button is clicked.
                mainGUICopy.set(mainGUI);

                mainGUI.open();
            } else {

                SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.gui.not_selected").method_27694(style -> style.method_10982(true).method_27703(class_5251.method_27717(0xFF0000))));

            }
        }

        return 1;
    }

    /**
     * Serializes the entity with method_5647 into a new compound and reads the Recipes list
     * (element type 10, NBT compounds) under Offers. Each recipe is parsed by class_1914's
     * compound constructor and copied field by field into an Offer, keeping NBT order. A Recipes
     * list with no entries gives an empty list.
     */
    public static List<Offer> getVillagerOffers(class_1646 villager) {

        class_2487 nbt = villager.method_5647(new class_2487());

        class_2487 villagerOffers = nbt.method_10562("Offers");

        class_2499 recipes = villagerOffers.method_10554("Recipes", 10);

        // Synchronized list; the GUI callbacks add, replace and remove entries in place.
        List<Offer> offerArrayList = Collections.synchronizedList(new ArrayList<>());

        for (int i = 0; i < recipes.size(); i++) {
            class_2487 recipe = (class_2487) recipes.method_10534(i);
            class_1914 tradeOffer = new class_1914(recipe);
            offerArrayList.add(i, new Offer(tradeOffer.field_9146, tradeOffer.field_9143, tradeOffer.field_9148, tradeOffer.method_8249(), tradeOffer.method_8248(), tradeOffer.method_19279(), tradeOffer.method_19278(), tradeOffer.method_21725()));
        }


        return offerArrayList;
    }

    public static void setVillagerOffers(class_1646 villager, List<Offer> offers) {

        // The serialized compound goes through method_10553 before it is edited.
        class_2487 nbt = villager.method_5647(new class_2487()).method_10553();

        class_2487 villagerOffers = nbt.method_10562("Offers");

        // Built from scratch, one method_8251 entry per offer in list order, so the stored trades
        // become exactly the given list, deletions included.
        class_2499 recipes = new class_2499();

        offers.forEach(offer -> recipes.add(offer.method_8251()));

        villagerOffers.method_10566("Recipes", recipes);

        nbt.method_10566("Offers", villagerOffers);

        // Loads the edited compound back into the same entity; keys other than Offers.Recipes are
        // written back as they were read.
        villager.method_5651(nbt);
    }


}
