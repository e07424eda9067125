/*
 * Contract for getting the styling of a post together with its comments.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

interface GetCommentsConfigurationUseCase {

    operator fun invoke(): CommentConfigUI
}
