/*
 * Registers an operator-gated pokebadges command tree whose give, give_region, clear and
 * clear_region branches grant or remove badges in the saved badge box data of each targeted
 * player. Badge ids are resolved through the item registry and region ids through
 * BadgeRegion.byId. Unknown values raise the dispatcher's unknown-argument syntax error. Grants go
 * through grantBadge, which only marks data dirty and sends a discovery toast when a slot was
 * actually empty, so repeated grants count zero. Clears always mark data dirty and report the
 * target count rather than how many badges were removed.
 */
package net.alrinix.pokebadges.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Collection;

import net.alrinix.pokebadges.BadgeItem;
import net.alrinix.pokebadges.BadgeRegion;
import net.alrinix.pokebadges.ModItems;
import net.alrinix.pokebadges.network.BadgeDiscoveryToastSender;
import net.alrinix.pokebadges.storage.BadgeBoxSavedData;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class PokeBadgesCommands {
    /**
     * Suggests the registry id of each badge in ModItems order and skips any item for which the
     * registry gives a null id. These are the same strings that resolveBadge parses back.
     */
    private static final SuggestionProvider<class_2168> BADGE_SUGGESTIONS = (context, builder) -> {
        for (class_1792 item : ModItems.orderedBadges()) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            if (id != null) {
                builder.suggest(id.toString());
            }
        }
        return builder.buildFuture();
    };

    private static final SuggestionProvider<class_2168> REGION_SUGGESTIONS = (context, builder) -> {
        for (BadgeRegion region : BadgeRegion.values()) {
            builder.suggest(region.id());
        }
        return builder.buildFuture();
    };

    private PokeBadgesCommands() {
    }

    /**
     * The requires check sits on the root literal, so it gates every subcommand at once. The badge
     * argument is a greedy string that consumes the rest of the input, which is why it is the last
     * node on its branch. The region argument is a single word.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("pokebadges")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("give")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("badge", StringArgumentType.greedyString())
                                        .suggests(BADGE_SUGGESTIONS)
                                        .executes(ctx -> giveBadge(ctx, class_2186.method_9312(ctx, "targets"), StringArgumentType.getString(ctx, "badge"))))))
                .then(class_2170.method_9247("give_region")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("region", StringArgumentType.word())
                                        .suggests(REGION_SUGGESTIONS)
                                        .executes(ctx -> giveRegion(ctx, class_2186.method_9312(ctx, "targets"), StringArgumentType.getString(ctx, "region"))))))
                .then(class_2170.method_9247("clear")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(ctx -> clearAll(ctx, class_2186.method_9312(ctx, "targets")))))
                .then(class_2170.method_9247("clear_region")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("region", StringArgumentType.word())
                                        .suggests(REGION_SUGGESTIONS)
                                        .executes(ctx -> clearRegion(ctx, class_2186.method_9312(ctx, "targets"), StringArgumentType.getString(ctx, "region")))))));
    }

    /**
     * Returns how many players newly gained the badge. With three targets where one already had
     * it, the method returns 2 and the message reports 2 of 3.
     */
    private static int giveBadge(CommandContext<class_2168> ctx, Collection<class_3222> targets, String badgeId) throws CommandSyntaxException {
        class_1792 item = resolveBadge(badgeId);
        // An id that names an existing item that is not a BadgeItem is rejected the same way as an
        // unknown id, before any player is touched.
        if (!(item instanceof BadgeItem badgeItem)) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().create();
        }

        int added = 0;
        for (class_3222 player : targets) {
            // Each player's grant reads its own current time as the stored timestamp.
            if (grantBadge(player, badgeItem, System.currentTimeMillis())) {
                added++;
            }
        }
        // The counter is copied into a local that is never reassigned, because the feedback lambda
        // can only capture such a variable.
        int addedCount = added;

        ctx.getSource().method_9226(() -> class_2561.method_43469("command.pokebadges.give.result", addedCount, targets.size(), item.method_7848()), true);
        return added;
    }

    /**
     * Counts badge grants, not players. Two players each missing four of a region's badges yield
     * 8. The region is resolved first, so a bad id throws before anything changes.
     */
    private static int giveRegion(CommandContext<class_2168> ctx, Collection<class_3222> targets, String regionId) throws CommandSyntaxException {
        BadgeRegion region = resolveRegion(regionId);
        int added = 0;
        for (class_3222 player : targets) {
            for (class_1792 item : ModItems.orderedBadgesForRegion(region)) {
                // Entries in the region list that are not BadgeItem are skipped rather than
                // failing the command.
                if (!(item instanceof BadgeItem badgeItem)) continue;
                if (grantBadge(player, badgeItem, System.currentTimeMillis())) {
                    added++;
                }
            }
        }
        int addedCount = added;
        ctx.getSource().method_9226(() -> class_2561.method_43469("command.pokebadges.give_region.result", addedCount, region.displayName()), true);
        return added;
    }

    /**
     * Wipes every region for each target. The return value is the target count whether or not the
     * players held any badges.
     */
    private static int clearAll(CommandContext<class_2168> ctx, Collection<class_3222> targets) {
        for (class_3222 player : targets) {
            BadgeBoxSavedData data = BadgeBoxSavedData.get(player.method_51469());
            data.getPlayer(player.method_5667()).clearAll();
            // Marked dirty right after each change so the cleared state is saved.
            data.markDirtyNow();
        }
        ctx.getSource().method_9226(() -> class_2561.method_43469("command.pokebadges.clear.result", targets.size()), true);
        return targets.size();
    }

    /**
     * Same flow as clearAll but limited to one region. The region is resolved before the loop, so
     * an unknown id leaves all players untouched.
     */
    private static int clearRegion(CommandContext<class_2168> ctx, Collection<class_3222> targets, String regionId) throws CommandSyntaxException {
        BadgeRegion region = resolveRegion(regionId);
        for (class_3222 player : targets) {
            BadgeBoxSavedData data = BadgeBoxSavedData.get(player.method_51469());
            data.getPlayer(player.method_5667()).clearRegion(region);
            data.markDirtyNow();
        }
        ctx.getSource().method_9226(() -> class_2561.method_43469("command.pokebadges.clear_region.result", targets.size(), region.displayName()), true);
        return targets.size();
    }

    /**
     * setIfAbsent leaves an occupied slot unchanged and returns false, so the first timestamp
     * recorded for a badge is kept. Only a real insert marks the data dirty and sends the
     * discovery toast to that player.
     */
    private static boolean grantBadge(class_3222 player, BadgeItem badgeItem, long timestamp) {
        BadgeBoxSavedData data = BadgeBoxSavedData.get(player.method_51469());
        BadgeBoxSavedData.PlayerBadgeBox box = data.getPlayer(player.method_5667());
        boolean added = box.setIfAbsent(badgeItem.region(), badgeItem.storageIndex(), timestamp);
        if (added) {
            data.markDirtyNow();
            BadgeDiscoveryToastSender.send(player, badgeItem);
        }
        return added;
    }

    /**
     * Parsing can fail on malformed text, and the registry lookup can find nothing. Both cases
     * throw the same unknown-argument error.
     */
    private static class_1792 resolveBadge(String badgeId) throws CommandSyntaxException {
        class_2960 id = class_2960.method_12829(badgeId);
        if (id == null) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().create();
        }
        return class_7923.field_41178.method_17966(id)
                .orElseThrow(() -> CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().create());
    }

    /**
     * BadgeRegion.byId gives null for an unrecognised id, and that null is turned into a command
     * syntax error here.
     */
    private static BadgeRegion resolveRegion(String regionId) throws CommandSyntaxException {
        BadgeRegion region = BadgeRegion.byId(regionId);
        if (region == null) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().create();
        }
        return region;
    }
}
