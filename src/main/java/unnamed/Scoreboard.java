/*
 * Keeps a scoreboard of objectives, per-player scores, display slots and teams, with each relation
 * held in more than one map that the mutating methods keep in step. Objectives are indexed by name
 * and by criteria, scores by player name and then by objective, and team membership both by team
 * name and by player. Mutators check name lengths and duplicates first, then update every index,
 * then call an on-hook that is a no-op here and can be overridden. Static helpers convert between
 * display slot numbers and names, with slots 3 to 18 tied to color indexes.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Scoreboard {
	/** List of objectives. */
	private final Map<String, Score2> scoreObjectives = Maps.<String, Score2>newHashMap();
	/** List of objectives by criteria. */
	private final Map<ScoreCriteria, List<Score2>> objectivesByCriteria = Maps.<ScoreCriteria, List<Score2>>newHashMap();
	/** Map of player names to their scoreboard map. */
	private final Map<String, Map<Score2, Score>> playerScores = Maps.<String, Map<Score2, Score>>newHashMap();
	/** The objectives shown in the display slots of the scoreboard. */
	private final Score2[] displaySlots = new Score2[19];
	private final Map<String, PlayerTeam> teams = Maps.<String, PlayerTeam>newHashMap();
	/**
	 * Reverse index of team membership, so each player maps to at most one team; addPlayerToTeam
	 * and removePlayerFromTeam keep it matched with each team's member collection.
	 */
	private final Map<String, PlayerTeam> teamsByPlayer = Maps.<String, PlayerTeam>newHashMap();
	/**
	 * Lazily filled cache for getDisplaySlotNames.
	 */
	private static String[] displaySlotNames = null;

	/**
	 * Returns a objective with the given name.
	 */
	public Score2 getObjective(String name) {
		return this.scoreObjectives.get(name);
	}

	public Score2 addObjective(String name, ScoreCriteria criteria) {
		// Names longer than 16 characters are rejected before any lookup, so nothing is registered
		// on failure.
		if (name.length() > 16) {
			throw new IllegalArgumentException(decrypt(new char[]{}, "", 201) + name + decrypt(new char[]{}, "", 128));
		} else {
			Score2 scoreboardobjective = this.getObjective(name);

			if (scoreboardobjective != null) {
				throw new IllegalArgumentException(decrypt(new char[]{}, "", 178) + name + decrypt(new char[]{}, "", 144));
			} else {
				scoreboardobjective = new Score2(this, name, criteria);
				// The criteria list is created on first use, so several objectives with the same
				// criteria share one list.
				List<Score2> list = this.objectivesByCriteria.get(criteria);

				if (list == null) {
					list = Lists.<Score2>newArrayList();
					this.objectivesByCriteria.put(criteria, list);
				}

				list.add(scoreboardobjective);
				this.scoreObjectives.put(name, scoreboardobjective);
				// The hook runs only after the objective is in both indexes, so an override can
				// already look it up.
				this.onObjectiveAdded(scoreboardobjective);
				return scoreboardobjective;
			}
		}
	}

	public Collection<Score2> getObjectivesByCriteria(ScoreCriteria criteria) {
		Collection<Score2> collection = this.objectivesByCriteria.get(criteria);
		// Returns a fresh copy, so callers may modify it without touching the internal criteria
		// index.
		return collection == null ? Lists.newArrayList() : Lists.newArrayList(collection);
	}

	/**
	 * Returns if there is a objective associated with this player ID.
	 */
	public boolean playerHasObjective(String name, Score2 objective) {
		Map<Score2, Score> map = this.playerScores.get(name);

		if (map == null) {
			return false;
		} else {
			Score score = map.get(objective);

			if (score != null) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns a scoreboardobjectivescore for the specified playerID and scoreboardobjective
	 */
	public Score getOrCreateScore(String name, Score2 objective) {
		// Player names are limited to 40 characters, a looser limit than the 16 used for objective
		// and team names.
		if (name.length() > 40) {
			throw new IllegalArgumentException(decrypt(new char[]{}, "", 177) + name + decrypt(new char[]{}, "", 128));
		} else {
			Map<Score2, Score> map = this.playerScores.get(name);

			// Both the player's map and the score are created on demand, so repeated calls for the
			// same name and objective return the same Score.
			if (map == null) {
				map = Maps.<Score2, Score>newHashMap();
				this.playerScores.put(name, map);
			}

			Score score = map.get(objective);

			if (score == null) {
				score = new Score(this, objective, name);
				map.put(objective, score);
			}

			return score;
		}
	}

	/**
	 * Scans every player's map for this objective, then orders the hits with Score.COMPARATOR;
	 * players without a score for it are left out.
	 */
	public Collection<Score> getSortedScores(Score2 objective) {
		List<Score> list = Lists.<Score>newArrayList();
		Iterator<Map<Score2, Score>> iterator = this.playerScores.values().iterator();

		while (iterator.hasNext()) {
			Map<Score2, Score> map = iterator.next();
			Score score = map.get(objective);

			if (score != null) {
				list.add(score);
			}
		}

		Collections.sort(list, Score.COMPARATOR);
		return list;
	}

	/**
	 * Returns all currently registered scoreboardobjectives.
	 */
	public Collection<Score2> getObjectives() {
		// Returns a live view of the internal map's values, not a copy, so it changes as
		// objectives are added or removed.
		return this.scoreObjectives.values();
	}

	/**
	 * Returns the names of all players that have scores.
	 */
	public Collection<String> getPlayers() {
		return this.playerScores.keySet();
	}

	public void resetPlayerScore(String name, Score2 objective) {
		// A null objective means clear every score the player has; onPlayerRemoved fires only if
		// the player had an entry.
		if (objective == null) {
			Map<Score2, Score> map = this.playerScores.remove(name);

			if (map != null) {
				this.onPlayerRemoved(name);
			}
		} else {
			Map<Score2, Score> map = this.playerScores.get(name);

			if (map != null) {
				Score score = map.remove(objective);

				// If the removal leaves the map empty, the player is dropped entirely and only
				// onPlayerRemoved fires, never onPlayerScoreRemoved. For example, a player with
				// one score who loses it fires onPlayerRemoved, while a player with two scores who
				// loses one fires onPlayerScoreRemoved.
				if (map.size() < 1) {
					Map<Score2, Score> map1 = this.playerScores.remove(name);

					if (map1 != null) {
						this.onPlayerRemoved(name);
					}
				} else if (score != null) {
					this.onPlayerScoreRemoved(name, objective);
				}
			}
		}
	}

	public Collection<Score> getScores() {
		Collection<Map<Score2, Score>> collection = this.playerScores.values();
		List<Score> list = Lists.<Score>newArrayList();
		Iterator<Map<Score2, Score>> iterator = collection.iterator();

		while (iterator.hasNext()) {
			Map<Score2, Score> map = iterator.next();
			list.addAll(map.values());
		}

		return list;
	}

	public Map<Score2, Score> getPlayerScores(String name) {
		Map<Score2, Score> map = this.playerScores.get(name);

		// The empty map handed back for an unknown player is not stored, so changes to it are
		// lost; a known player gets the live internal map.
		if (map == null) {
			map = Maps.<Score2, Score>newHashMap();
		}

		return map;
	}

	/**
	 * Detaches the objective from every index in turn: the name map, any display slot showing it,
	 * its criteria list and each player's scores, and calls the hook last.
	 */
	public void removeObjective(Score2 objective) {
		this.scoreObjectives.remove(objective.getName());

		for (int i = 0; i < 19; ++i) {
			if (this.getObjectiveInSlot(i) == objective) {
				this.setObjectiveInSlot(i, null);
			}
		}

		List<Score2> list = this.objectivesByCriteria.get(objective.getObjective());

		if (list != null) {
			list.remove(objective);
		}

		for (Map<Score2, Score> map : this.playerScores.values()) {
			map.remove(objective);
		}

		this.onObjectiveRemoved(objective);
	}

	/**
	 * Puts the objective into the given display slot.
	 */
	public void setObjectiveInSlot(int slot, Score2 objective) {
		// No range check: a slot outside 0 to 18 throws ArrayIndexOutOfBoundsException.
		this.displaySlots[slot] = objective;
	}

	/**
	 * Returns the objective in the given display slot.
	 */
	public Score2 getObjectiveInSlot(int slot) {
		return this.displaySlots[slot];
	}

	public PlayerTeam getTeam(String name) {
		return this.teams.get(name);
	}

	public PlayerTeam createTeam(String name) {
		if (name.length() > 16) {
			throw new IllegalArgumentException(decrypt(new char[]{}, "", 224) + name + decrypt(new char[]{}, "", 128));
		} else {
			PlayerTeam scoreplayerteam = this.getTeam(name);

			if (scoreplayerteam != null) {
				throw new IllegalArgumentException(decrypt(new char[]{}, "", 162) + name + decrypt(new char[]{}, "", 144));
			} else {
				scoreplayerteam = new PlayerTeam(this, name);
				this.teams.put(name, scoreplayerteam);
				this.onTeamAdded(scoreplayerteam);
				return scoreplayerteam;
			}
		}
	}

	/**
	 * Clears the player-to-team entry of each member so no player still points at the removed
	 * team.
	 */
	public void removeTeam(PlayerTeam playerTeam) {
		this.teams.remove(playerTeam.getName());

		for (String s : playerTeam.getMembers()) {
			this.teamsByPlayer.remove(s);
		}

		this.onTeamRemoved(playerTeam);
	}

	public boolean addPlayerToTeam(String player, String newTeam) {
		if (player.length() > 40) {
			throw new IllegalArgumentException(decrypt(new char[]{}, "", 177) + player + decrypt(new char[]{}, "", 128));
		} else if (!this.teams.containsKey(newTeam)) {
			return false;
		} else {
			PlayerTeam scoreplayerteam = this.getTeam(newTeam);

			// A player can belong to only one team, so any current membership is removed first
			// through removePlayerFromTeams.
			if (this.getPlayerTeam(player) != null) {
				this.removePlayerFromTeams(player);
			}

			this.teamsByPlayer.put(player, scoreplayerteam);
			// Both sides are updated here, the reverse index above and the team's member
			// collection, to keep them consistent.
			scoreplayerteam.getMembers().add(player);
			return true;
		}
	}

	public boolean removePlayerFromTeams(String player) {
		PlayerTeam scoreplayerteam = this.getPlayerTeam(player);

		if (scoreplayerteam != null) {
			this.removePlayerFromTeam(player, scoreplayerteam);
			return true;
		} else {
			return false;
		}
	}

	public void removePlayerFromTeam(String player, PlayerTeam team) {
		// Throws unless the player is currently in exactly this team, which keeps the two
		// membership records from drifting apart.
		if (this.getPlayerTeam(player) != team) {
			throw new IllegalStateException(decrypt(new char[]{}, "", 193) + team.getName() + decrypt(new char[]{}, "", 129));
		} else {
			this.teamsByPlayer.remove(player);
			team.getMembers().remove(player);
		}
	}

	public Collection<String> getTeamNames() {
		return this.teams.keySet();
	}

	public Collection<PlayerTeam> getTeams() {
		return this.teams.values();
	}

	public PlayerTeam getPlayerTeam(String player) {
		return this.teamsByPlayer.get(player);
	}

	/**
	 * Called when an scoreboardobjective is created
	 */
	public void onObjectiveAdded(Score2 scoreObjectiveIn) {
	}

	public void onObjectiveChanged(Score2 objective) {
	}

	/**
	 * Called when an scoreboardobjective is removed
	 */
	public void onObjectiveRemoved(Score2 objective) {
	}

	public void onScoreUpdated(Score score) {
	}

	public void onPlayerRemoved(String name) {
	}

	/**
	 * Called when a player's score for one objective is removed.
	 */
	public void onPlayerScoreRemoved(String name, Score2 objective) {
	}

	public void onTeamAdded(PlayerTeam playerTeam) {
	}

	public void onTeamChanged(PlayerTeam playerTeam) {
	}

	public void onTeamRemoved(PlayerTeam playerTeam) {
	}

	/**
	 * Returns the 'friendly' name of a given scoreboard display slot.
	 */
	public static String getDisplaySlotName(int slot) {
		switch (slot) {
		case 0:
			return decrypt(new char[]{}, "", 137);
		case 1:
			return decrypt(new char[]{}, "", 191);
		case 2:
			return decrypt(new char[]{}, "", 162);
		default:
			// Slots 3 to 18 map to color indexes 0 to 15, so slot 5 looks up color index 2; RESET
			// and unknown indexes give null.
			if (slot >= 3 && slot <= 18) {
				TextFormatting textformatting = TextFormatting.byColorIndex(slot - 3);

				if (textformatting != null && textformatting != TextFormatting.RESET) {
					return decrypt(new char[]{}, "", 179) + textformatting.getFriendlyName();
				}
			}

			return null;
		}
	}

	/**
	 * Returns a slot number by the given name.
	 */
	public static int getDisplaySlotId(String name) {
		if (name.equalsIgnoreCase(decrypt(new char[]{}, "", 137))) {
			return 0;
		} else if (name.equalsIgnoreCase(decrypt(new char[]{}, "", 191))) {
			return 1;
		} else if (name.equalsIgnoreCase(decrypt(new char[]{}, "", 162))) {
			return 2;
		} else {
			// Reverses getDisplaySlotName: the text after the shared prefix is looked up as a
			// TextFormatting, and its color index plus 3 is the slot, so color index 2 gives slot
			// 5. Unmatched names give -1.
			if (name.startsWith(decrypt(new char[]{}, "", 179))) {
				String s = name.substring(decrypt(new char[]{}, "", 179).length());
				TextFormatting textformatting = TextFormatting.getValueByName(s);

				if (textformatting != null && textformatting.getColorIndex() >= 0) {
					return textformatting.getColorIndex() + 3;
				}
			}

			return -1;
		}
	}

	/**
	 * Returns an array containing the names of all the possible display slots
	 */
	public static String[] getDisplaySlotNames() {
		// Built once on first call, and the same array is returned on every later call.
		if (displaySlotNames == null) {
			displaySlotNames = new String[19];

			for (int i = 0; i < 19; ++i) {
				displaySlotNames[i] = getDisplaySlotName(i);
			}
		}

		return displaySlotNames;
	}

	public void resetEntityScores(Entity entity) {
		// Acts only on entities that are not players and are no longer alive; their scores and
		// team entry are keyed by the UUID string.
		if (entity != null && !(entity instanceof EntityPlayer) && !entity.isEntityAlive()) {
			String s = entity.getUniqueId().toString();
			this.resetPlayerScore(s, null);
			this.removePlayerFromTeams(s);
		}
	}

	/**
	 * Replaces each char of key in place with that char plus base minus the char of arg at the
	 * same position, cycling through arg, then wraps the modified array as the result.
	 */
	private static String decrypt(final char[] key, final String arg, final int base) {
		int c = 0;
		for (int i = 0; i < key.length; ++i) {
			final int k = key[i] + base - arg.charAt(c % arg.length());
			key[i] = (char) k;
			++c;
		}
		return new String(key);
	}
}
