/*
 * Implements the upload subcommand, which lets a permitted player apply a saved .nbt file to the
 * entity stored for them in VillagerLookStatus. registerNode builds the literal node behind the
 * vte.command.upload permission. With no argument it falls back to ICommand.argumentFeedback; with
 * a villager_trade_file word it runs runCommand and suggests names from getVillagerTradeFiles.
 * runCommand finds the player's stored UUID, uploadTradeFile reads the file from the villager
 * folder under the save path, and writeNbtOnVillager merges it into the entity's current data. A
 * player needs an entry in VillagerLookStatus before the command has any effect.
 */
package dev.jalvino.villagertradeeditor.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.jalvino.villagertradeeditor.SebaUtils;
import dev.jalvino.villagertradeeditor.command.status.VillagerLookStatus;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_5251;

public class VillagerUploadCommand implements ICommand {

    @Override
    public String commandName() {
        return "upload";
    }

    @Override
    public LiteralArgumentBuilder<class_2168> registerNode() {

        // The permission string is built from commandName, giving vte.command.upload here, so
        // renaming the command also changes the permission that is checked.
        return class_2170.method_9247(commandName())
                .requires((serverCommandSource) -> Permissions.check(serverCommandSource, "vte.command." + commandName()))
                .executes((context) -> ICommand.argumentFeedback(context, this))
                .then(class_2170.method_9244("villager_trade_file", StringArgumentType.word())
                        .suggests((context, builder) -> class_2172.method_9265(getVillagerTradeFiles(context.getSource().method_9225()), builder))
                        .executes(VillagerUploadCommand::runCommand));
    }

    /**
     * Lists the names of files ending in .nbt in the villager folder of the save path, for tab
     * completion. A null world or server, a null path or a missing folder gives an empty list, and
     * an exception is printed and gives whatever was collected so far.
     */
    private static Iterable<String> getVillagerTradeFiles(class_1937 world) {
        List<String> list = new ArrayList<>();
        try {
            if (world != null && world.method_8503() != null) {
                Path savePath = world.method_8503().method_27050(class_5218.field_24188);
                if (savePath != null) {

                    Path villagerFolderPath = savePath.resolve("villager");

                    if (Files.exists(villagerFolderPath) && Files.isDirectory(villagerFolderPath)) {

                        // Try-with-resources closes the stream, which Files.list backs with an
                        // open directory handle.
                        try (Stream<Path> files = Files.list(villagerFolderPath)) {
                            // The filter tests the full path string, but only the bare name is
                            // kept, so .../villager/farm.nbt becomes farm.nbt, the form that
                            // uploadTradeFile resolves again.
                            files.filter(path -> path.toString().endsWith(".nbt"))
                                    .map(Path::getFileName)
                                    .map(Path::toString)
                                    .forEach(list::add);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Errors while reading the file are printed and swallowed; the success.nbt message is sent only
     * once the merge is done.
     */
    private static void uploadTradeFile(String tradeFileName, class_1937 world, class_1646 selectedVillager, CommandContext context) {
        try {
            // Without a server nothing is read and no message is sent.
            if (world.method_8503() != null) {
                Path savePath = world.method_8503().method_27050(class_5218.field_24188);
                Path villagerFolderPath = savePath.resolve("villager");

                // tradeFileName comes straight from the command argument. A missing or unreadable
                // file makes the read throw, and the catch below then prints it, so the
                // success.nbt message is never sent.
                Path filePath = villagerFolderPath.resolve(tradeFileName);

                class_2487 fileVillagerData = class_2507.method_10633(filePath.toFile());
                writeNbtOnVillager(selectedVillager, fileVillagerData, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports success after the merge, so a failing merge shows no message.
     */
    private static void writeNbtOnVillager(class_1646 selectedVillager, class_2487 newNBT, CommandContext context) {
        // The current data is written into a fresh compound first, so keys absent from the file
        // keep their existing values after the merge.
        class_2487 oldVillagerData = selectedVillager.method_5647(new class_2487());
        // Merge the file's NBT over the villager's current data and apply it
        oldVillagerData.method_10543(newNBT);
        selectedVillager.method_5651(oldVillagerData);
        SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.upload.success.nbt").method_27694((style) -> style.method_10982(true).method_27703(class_5251.method_27717(0xFFAA00))));
    }

    private static int runCommand(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        class_3218 world = context.getSource().method_9225();
        String fileName = StringArgumentType.getString(context, "villager_trade_file");
        if (player != null && world != null) {
            // The lookup runs before hasEntry is checked, but its result is used only inside the
            // hasEntry branch.
            class_1646 villagerEntity = (class_1646) world.method_14190(VillagerLookStatus.getVillagerUUIDByPlayerUUID(player.method_5667()));

            if (VillagerLookStatus.hasEntry(player.method_5667())) {
                // A null result means the stored UUID no longer finds an entity in this world, so
                // the else branch drops the stale entry.
                if (villagerEntity != null) {
                    // This message is sent before the file is read, so it appears even when the
                    // upload then fails.
                    SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43469("vte.command.upload.success", villagerEntity.method_5477()).method_27694((style) -> style.method_10982(true).method_27703(class_5251.method_27717(0xFFAA00))));
                    uploadTradeFile(fileName, world, villagerEntity, context);
                } else {
                    SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.upload.fail.villager_dead").method_27694((style) -> style.method_10982(true).method_27703(class_5251.method_27717(0xFF0000))));
                    VillagerLookStatus.removeEntry(player.method_5667());
                }
            } else {
                SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.upload.fail.nothing-found").method_27694((style) -> style.method_10982(true).method_27703(class_5251.method_27717(0xFF0000))));
            }


        }
        // Returns 1 on every path, including failures and sources without a player, so each run
        // counts as one success.
        return 1;
    }
}
