package com.milelor.rightclickharvest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Holds what both loader shells share; the log is named after the mod id, as the loaders show it. */
public final class RightClickHarvest {

    public static final Logger LOGGER = LoggerFactory.getLogger("rightclickharvest");

    private RightClickHarvest() {}
}
