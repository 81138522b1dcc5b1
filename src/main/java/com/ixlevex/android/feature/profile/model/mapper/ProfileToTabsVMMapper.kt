/*
 * Copies header fields from a profile response into the OtherSourcesProfileViewModel as a side
 * effect, then returns a SourcesTabsViewModel holding the tab codes to show. Code 0 is added for a
 * non-empty creations path. Code 2, or else code 1, covers the collections, depending on how many
 * have a positive count.
 */
package com.ixlevex.android.feature.profile.model.mapper

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel
import com.ixlevex.android.feature.profile.model.SourcesTabsViewModel
import io.reactivex.functions.Function

/**
 * Maps a profile response to the header data and the tabs shown on a source profile
 */
class ProfileToTabsVMMapper(
    val viewModel: OtherSourcesProfileViewModel) :
    Function<ProfileResponseDto, SourcesTabsViewModel> {

  private val yLog: YLog = YLog.getLogger(this)

  override fun apply(profileDto: ProfileResponseDto): SourcesTabsViewModel {
    viewModel.profilePageUrl = profileDto.profilePageUrl?:""

    var imageToShow = profileDto.pictureUrl?:""
    if (imageToShow.startsWith("//")) {
      imageToShow = "https:$imageToShow"
    }
    viewModel.profilePictureUrl.set(imageToShow)
    viewModel.userFullName.set(profileDto.displayName)
    viewModel.descriptionProfile.set(profileDto.description)

    val fragments = SourcesTabsViewModel()
    fragments.userName = profileDto.username
    fragments.ownerName = profileDto.displayName
    fragments.profileUrl = profileDto.profileUrl
    fragments.siteUrl = profileDto.website

    val creationsPath = profileDto.creationsProfile?.path
    // This is null when the creations profile or its path is missing, so only an explicit true
    // adds the tab.
    val creationsVisible = creationsPath?.isNotEmpty()
    if (creationsVisible == true) {
      yLog.d("creations tab added")
      fragments.sourceItemsViewModelList.add(0)
    }
    val collectionList = profileDto.collectionsProfile?.collectionList?: ArrayList()
    var collectionToShow: CollectionDto? = null
    yLog.d("collections size: " + collectionList.size)
    var collectionsVisible = 0
    for (collection in collectionList) {
      if (collection.totalCount.toInt() > 0) {
        collectionsVisible++
        collectionToShow = collection
      }
    }
    // Counts 0 and 4, with the 4 on "all-yums", give code 2 with that single collection. Counts 4
    // and 2 give code 1. All zero adds no collections tab.
    if (collectionsVisible == 1 && collectionToShow?.urlName == "all-yums") {
      yLog.d("collections tab added to show recipes only")
      fragments.singleCollection = collectionToShow
      fragments.sourceItemsViewModelList.add(2)
    } else if (collectionsVisible > 0) {
      yLog.d("collections tab added to show collections")
      // The full list is passed on, including collections with zero count.
      fragments.collectionList = profileDto.collectionsProfile?.collectionList
      fragments.sourceItemsViewModelList.add(1)
    }
    return fragments
  }
}
