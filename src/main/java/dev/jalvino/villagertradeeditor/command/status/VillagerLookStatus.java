package dev.jalvino.villagertradeeditor.command.status;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

//Storing the player looking at the Villager -------- the player is always the key
public class VillagerLookStatus {
    //Dont access this except when its really needed
    private static final ConcurrentHashMap<UUID, UUID> playerAndVillagerUUID = new ConcurrentHashMap<>();

    /**
     * Static-only holder; one map shared by all players.
     */
    private VillagerLookStatus() {
        //Prevent initializing this class
    }

    /**
     * Exposes the live map, so callers can change entries without going through the methods below.
     */
    public static ConcurrentHashMap<UUID, UUID> getPlayerAndVillagerUUIDMap() {
        return playerAndVillagerUUID;
    }

    /**
     * A player has at most one villager; a new look replaces the previous one.
     */
    public static void addEntry(UUID playerUUID, UUID villagerUUID) {
        playerAndVillagerUUID.put(playerUUID, villagerUUID);
    }

    public static UUID getVillagerUUIDByPlayerUUID(UUID playerUUID) {
        return playerAndVillagerUUID.get(playerUUID);
    }

    public static void removeEntry(UUID playerUUID) {
        playerAndVillagerUUID.remove(playerUUID);
    }

    public static boolean hasEntry(UUID playerUUID) {
        return playerAndVillagerUUID.containsKey(playerUUID);
    }
}
