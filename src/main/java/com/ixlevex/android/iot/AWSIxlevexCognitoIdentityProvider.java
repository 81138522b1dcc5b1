/*
 * Supplies Cognito credentials for an identity id and token that the caller passes in, set on the
 * parent class at construction instead of being fetched.
 */
package com.ixlevex.android.iot;

import com.amazonaws.auth.AWSAbstractCognitoIdentityProvider;
import com.amazonaws.regions.Regions;

public class AWSIxlevexCognitoIdentityProvider extends AWSAbstractCognitoIdentityProvider {

    public AWSIxlevexCognitoIdentityProvider(final String identityId,
                                            final String identityPoolId,
                                            final String token,
                                            final Regions regions) {
        // The account id passed to the parent is null; only pool and region are given.
        super(null, identityPoolId, regions);
        this.setIdentityId(identityId);
        this.setToken(token);
    }

    @Override
    public String getProviderName() {
        return "Cognito";
    }

}
