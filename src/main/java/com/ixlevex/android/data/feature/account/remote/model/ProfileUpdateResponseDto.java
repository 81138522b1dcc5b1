package com.ixlevex.android.data.feature.account.remote.model;

import com.ixlevex.android.data.feature.collection.model.Collection;

import java.util.List;

/**
 * Plain holder for a display name, a profile name and a list of Collection objects, all null until
 * set.
 */
public class ProfileUpdateResponseDto {
    public String displayName;
    public String profileName;
    public List<Collection> userCollections;
}
