package com.demandware.component.content.schema;

import java.util.List;

/**
 * Stand-in for the host's type of a page or component: its ID and the IDs of the regions it
 * defines. A region's definition is its ID here.
 */
public class StructuredContentType {
	private final String id;
	private final List<String> regionIDs;

	public StructuredContentType(String id, String... regionIDs) {
		this.id = id;
		this.regionIDs = List.of(regionIDs);
	}

	public String getID() {
		return id;
	}

	public List<String> getRegionIDs() {
		return regionIDs;
	}

	public String getRegionDefinition(String regionID) {
		return regionIDs.contains(regionID) ? regionID : null;
	}
}
