/*
 * Supplies a fixed Cognito identity id and token to the AWS SDK, passing a null account id to the
 * base class and naming the provider "Cognito".
 */
package com.ixlevex.android.data.feature.iot;

import com.amazonaws.auth.AWSAbstractCognitoIdentityProvider;
import com.amazonaws.regions.Regions;

public class AWSIxlevexCognitoIdentityProvider extends AWSAbstractCognitoIdentityProvider {

	public AWSIxlevexCognitoIdentityProvider(String identityId, String identityPoolId, String token, Regions region) {
		super(null, identityPoolId, region);
		setIdentityId(identityId);
		setToken(token);
	}

	@Override
	public String getProviderName() {
		return "Cognito";
	}
}
