/*
 * Turns cuisine metadata into CuisineItem rows for onboarding. Each row gets an image taken from a
 * fixed table keyed by the cuisine description and a flag showing whether its id was stored as
 * selected. As an RxJava BiFunction it pairs the stored selections with a MetadataDto. The table
 * is built once per instance in the constructor and is only read afterwards.
 */
package com.ixlevex.android.data.feature.onboarding.mapper;

import com.ixlevex.android.data.feature.facilitation.remote.model.CuisineDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto;
import com.ixlevex.android.data.feature.onboarding.model.CuisineItem;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnboardingCuisineMapper implements BiFunction<List<String>, MetadataDto, List<CuisineItem>> {

    /**
     * Lookup keys are exact, case-sensitive descriptions, such as "Cajun & Creole". Image values
     * are plain strings passed on unchanged.
     */
    private Map<String, String> cuisinesImgMap;

    public OnboardingCuisineMapper() {
        initCuisineImages();
    }

    @Override
    public List<CuisineItem> apply(List<String> cuisineSelectedIds, MetadataDto metadataDto) {
        List<CuisineItem> result = new ArrayList<>();
        for (CuisineDto cuisineDto : metadataDto.getCuisine()) {
            // The image comes from the description, while the displayed value comes from the name.
            // A description missing from the table, or differing in case or spacing, gives a null
            // image, since HashMap.get returns null for unknown keys.
            result.add(new CuisineItem(
                    cuisineDto.getName(),
                    cuisinesImgMap.get(cuisineDto.getDescription()),
                    cuisineDto.getId(),
                    cuisineSelectedIds.contains(cuisineDto.getId()),
                    cuisineDto.getSearchValue()
            ));
        }
        return result;
    }

    /**
     * Rebuilds the map from scratch, so calling it again replaces any earlier entries. Adding a
     * cuisine image means adding a put whose key equals that cuisine's description text.
     */
    private void initCuisineImages() {
        cuisinesImgMap = new HashMap<>();
        cuisinesImgMap.put("American", "https://lh3.googleusercontent.com/Xbw-2m9utpEabJC6yzDb1hRjVr5tVg_CHfWoJ5DfBo639tQD8GaRzetk2WocZy4EAtpQHZKFiYDSi-gWDKaNDQ");
        cuisinesImgMap.put("Asian", "https://lh3.googleusercontent.com/8eRtqal5reIDYCfFEWOSW9M39bKBUlm6yuempjGbLdZ9AxlD81CiAcM9ioBrNmYimit6T63b7U6zuAsXrFKtIQ");
        cuisinesImgMap.put("Barbecue", "https://lh3.googleusercontent.com/KgIroUovsFVOLl75nFLUhcaS_A8kJF0AOj1h1ncPWW3NwUhLA-Xd0_m9CkiV0yFFVdMO5f4bGAFp0O-fC37q");
        cuisinesImgMap.put("Cajun & Creole", "https://lh3.googleusercontent.com/mxphMPV8BqxK0lgVeGet4LXOwhiQWQwmd7u0oe0bt1fLB2tW3U3dhnL9LURFlUyCLRYPNQI2tPkSX66pMggL");
        cuisinesImgMap.put("Chinese", "https://lh3.googleusercontent.com/EDIKeaEHzgzANTJqY9qAzOoc8WX3L9r6ClS2ZTIhslE5ay19kJsQJ1tf625T6pv7TL7we9Sec0pS-PaLVTOP5g");
        cuisinesImgMap.put("Cuban", "https://lh3.googleusercontent.com/PP-FAjmZZ9hmknNiIaL7VLgBBB1yK3lR5_JejiHBBxJwAxAlcZ8Kv1ddQK7n5LwNo-oOLN0ATAXYmuC5_FW1");
        cuisinesImgMap.put("English", "https://lh3.googleusercontent.com/gMnhs_JEtwSs5kxysuDT1_4V1yoC9U4P123DXDf-WF5mxIEYt0ghznsDimAZ3chlRU921VcdmZn49yK3MRZSvw");
        cuisinesImgMap.put("French", "https://lh3.googleusercontent.com/Sy6DK1USAKjdQnrT0HzFb1FcPG7sRQA1pJX4cpgw3dATaZ9VjGbTjPfitoLLadPQbJRrfdHWxGpZYNdu77GP");
        cuisinesImgMap.put("German", "https://lh3.googleusercontent.com/2cNCLGd-hJCyTS7Q5Mb9UijZan8t_v1rWLe1q1hNhjTNbPqp2S2vTD1Yh8MMQxLeG0lD96BZ8ziC9BO5d2dv");
        cuisinesImgMap.put("Greek", "https://lh3.googleusercontent.com/HXdKWAnBLGTYdonNQ9-Q3-M-qLdV04m1KEiNw4RfgxCdP4ZNPKqmVUoBzqGhutP3jhULthneT7D9Yhy3Zy_18yc");
        cuisinesImgMap.put("Hawaiian", "https://lh3.googleusercontent.com/PZeNOaYfWpriw8NFie0wGAFFi_klHnXQT-Wgd63_RqIwUFtNreL0C3krXbSzCOYLc_Nz0KTpd9Y0h0HXWu6Jzg");
        cuisinesImgMap.put("Hungarian", "https://lh3.googleusercontent.com/Ru25stI2-cClmioDnoRWy1kdNZfEH_HKhDDM-M4XstlVCSbhIzvgbw7xR_Wd1ZIb4S9X0sZbmzz5H3_LUF2PbA");
        cuisinesImgMap.put("Indian", "https://lh3.googleusercontent.com/0CcUpTEjo0DDYGz90gklGED9DgU6OEi_Cgpcb4IAwCZeVlyH0eKFC-AxHn_CDpQBAwBRclR099v-u_6bhUJpXUM");
        cuisinesImgMap.put("Irish", "https://lh3.googleusercontent.com/Ocn4VHvuHuFhUvS3DSt8k6hNZjfMXQ3wrnEifRujPQ_CYAJ7l5J_2JfoUb7erU77RtODJK-2uD8gRLZEUU8iuQ");
        cuisinesImgMap.put("Italian", "https://lh3.googleusercontent.com/rHIb_lTyZNs99aLDZi8gV8C_mUo9fhvP3PWIkWes8GkLX8mHA5WeYiB3vPPyRsQFyBwdwoJ5iIZWTFcEzR836A");
        cuisinesImgMap.put("Japanese", "https://lh3.googleusercontent.com/_DvlluBS8tLt5Dfogx8lri-LFihIwigYPilWKDs2yP6fovel_qN3WnM_xJI_f8yHofssqZWNIwR5EPD8QwUT");
        cuisinesImgMap.put("Mediterranean", "https://lh3.googleusercontent.com/YJzIk9PsrvFSA2Oe_Sk_y1VboEAG1Jct1sR2tntmABSoq29xIdVOkwZUtEbzq75UibHb7VHYDbY0C4iBLQEhsYk");
        cuisinesImgMap.put("Mexican", "https://lh3.googleusercontent.com/RqjD4wjwsCDhqXoRO93-dJgcDXNHvyq2tj5MYOaBNjg9ivDXAN0Cj1e4tHZ-DSqlTEPdRu7Bw07L6H7HSKX33A");
        cuisinesImgMap.put("Moroccan", "https://lh3.googleusercontent.com/RSA_ifDZt0iZhWa7UOve2eancs2BZAEAVwEAdcuM9PYGy5hos7U9OtcEVfqG-aKj0d2B923kuYyKAPbzXRadhw");
        cuisinesImgMap.put("Portuguese", "https://lh3.googleusercontent.com/bv3sXa9CWuDyFsfquZae8wDcwGiwZNTyF26_K2QC7YMEgMg5-7OVpnEPVw-DLHwhcwgV0pMoQN8on0BDoI9-Sg");
        cuisinesImgMap.put("Southern & Soul Food", "https://lh3.googleusercontent.com/MDKRiXdmIldXHhPYQvg49ipD-wRWFsRa_TY-463BnuWp8sOE9Nh1Mz3FlQXBjGs7bk-OhGITHx8-fqOTWEtIgCE");
        cuisinesImgMap.put("Southwestern", "https://lh3.googleusercontent.com/sYLvtT3xcbiszvg52ZHuoXL6yKAIXQaghjGX8HSeZnXJ--59FKeybK-RjJSPVjj9Fj66Dqfk0K0LjzDNO3mQ");
        cuisinesImgMap.put("Spanish", "https://lh3.googleusercontent.com/qhKAkDsIBVwOnTtlTt7VRi1pdOULy4cJ6GCXEkx8XCsluE21OlwOpkjA43hyVP2drC4ECBgLkxzSM9gPhkyy0yE");
        cuisinesImgMap.put("Swedish", "https://lh3.googleusercontent.com/16A8OOPtMfCUDCuWHKyncZnbymPJ9o-7eBtJDdWrP0L9Cgm5VMEyI6znZi9qBddy_mHotPC7LdhXtFX0NS5w0Q");
        cuisinesImgMap.put("Thai", "https://lh3.googleusercontent.com/ZV-Sj8KUACLOMIIMVvq-aobeU6wxG1jU8DjzRmoQAyPKFdn7Tx9dTIE5xCIQr6EV0B8U9TwOO37rvqMQOUNelQ");
        // Entries are plain keys, so a description that is not a cuisine, like this one, is looked
        // up the same way.
        cuisinesImgMap.put("Kid-Friendly", "https://lh3.googleusercontent.com/9A5gmpx574E6aq1RfkUVlQ3GYP4wZoJtMhl6LFxuKOz58b3oKC3Lvf60rv5V0V5OVDUKGmE2FTpX4uCcEHB_");
    }
}
