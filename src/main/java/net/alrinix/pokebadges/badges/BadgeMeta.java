package net.alrinix.pokebadges.badges;

/**
 * Keys of gymleader.pokebadges.* and gymtype.pokebadges.* for one badge.
 */
public record BadgeMeta(String gymLeaderKey, String gymTypeKey) {
}
