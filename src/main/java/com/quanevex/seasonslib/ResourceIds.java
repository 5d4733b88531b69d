package com.quanevex.seasonslib;

/**
 * Declares no members. Resource ids are held in the sibling *Ids classes.
 */
public final class ResourceIds {}
