/*
 * Turns booked-shift data into screen state and handles expanding days. An Init action fetches
 * shifts off the ui scheduler, shows loading when subscribed, and turns any stream error into a
 * default Failure. The result is then mapped on the ui scheduler into a title plus either a day
 * list or an empty message. A SelectDay action reads the state once, sends each day's expandable
 * and expanded flags to the select-day interactor, and applies the returned flags by index. Every
 * state change goes through transform, and every subscription is held in one CompositeDisposable
 * that is cleared in onCleared.
 */
package com.obtador.delivery.features.bookedshifts.presentation

import com.obtador.delivery.features.bookedshifts.core.interactor.GetBookedShiftsInteractor
import com.obtador.delivery.features.bookedshifts.core.interactor.SelectDayInteractor
import com.obtador.delivery.features.bookedshifts.core.interactor.model.BookedShiftDayModel
import com.obtador.delivery.features.bookedshifts.core.interactor.model.BookedShiftModel
import com.obtador.delivery.features.bookedshifts.core.interactor.model.GetBookedShiftsError
import com.obtador.delivery.features.bookedshifts.core.interactor.model.GetBookedShiftsResultModel
import com.obtador.delivery.features.bookedshifts.core.interactor.model.SelectDayModel
import com.obtador.delivery.features.bookedshifts.core.presentation.BookedShiftsResources
import com.obtador.delivery.features.bookedshifts.core.presentation.BookedShiftsViewModel
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftDayState
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftState
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftsAction
import com.obtador.delivery.features.bookedshifts.core.presentation.model.BookedShiftsState
import com.obtador.delivery.features.common.schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * All user-visible strings, formats and icon ids come from resources; locale only affects how the
 * date formatters render names.
 */
class BookedShiftsViewModelImpl(
  private val getBookedShiftsInteractor: GetBookedShiftsInteractor,
  private val selectDayInteractor: SelectDayInteractor,
  private val resources: BookedShiftsResources,
  private val schedulerProvider: SchedulerProvider,
  private val locale: Locale,
  initialState: BookedShiftsState = BookedShiftsState()
) : BookedShiftsViewModel(initialState) {
  
  /**
   * Holds both the fetch and the select-day subscriptions so a single clear in onCleared stops
   * whichever is still running.
   */
  private val compositeDisposable by lazy { CompositeDisposable() }
  
  /**
   * Built on first use from the pattern in resources; turns a day into the title of its row.
   */
  private val fullDateFormatter by
  lazy {
    DateTimeFormatter
        .ofPattern(resources.fullDateFormat)
        .withLocale(locale)
  }
  
  /**
   * Formats each shift's start and end times separately before they are joined into a range.
   */
  private val hoursFormatter by
  lazy {
    DateTimeFormatter
        .ofPattern(resources.hourFormat)
        .withLocale(locale)
  }
  
  init {
    // Identity transform: the state stays equal to initialState but passes through transform once
    // at construction.
    transform { it }
  }
  
  override fun onCleared() {
    // Clears subscriptions before the base class is cleared, so no pending result can call
    // transform afterwards.
    compositeDisposable.clear()
    super.onCleared()
  }
  
  override fun handle(action: BookedShiftsAction) {
    when (action) {
      is BookedShiftsAction.Init -> getBookedShifts()
      is BookedShiftsAction.SelectDay -> selectDay(action.index)
    }
  }
  
  // region GetBookedShifts related
  internal fun getBookedShifts() {
    // Loading is switched on and any old error is set to "" when the stream is subscribed. Because
    // onErrorReturn swaps errors for Failure(DEFAULT), subscribe needs no error handler.
    getBookedShiftsInteractor()
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe {
          transform {
            it.copy(
                isLoadingVisible = true,
                error = ""
            )
          }
        }
        .onErrorReturn { GetBookedShiftsResultModel.Failure(GetBookedShiftsError.DEFAULT) }
        .subscribe {
          // On Success with no shifts, the days list is empty and message is noBookedShift. On
          // Failure only loading and error change, so the title and days from before are kept.
          when (it) {
            is GetBookedShiftsResultModel.Success ->
              transform { state ->
                state.copy(
                    isLoadingVisible = false,
                    title = it.getHeaderDescription(),
                    isDaysVisible = it.hasShifts,
                    daysState = if (it.hasShifts) it.days.mapIndexed { index, model ->
                      model.toBookedShiftDayState(index)
                    } else emptyList(),
                    isMessageVisible = it.hasShifts.not(),
                    message = if (it.hasShifts.not()) resources.noBookedShift else ""
                )
              }
            is GetBookedShiftsResultModel.Failure ->
              transform { state ->
                state.copy(
                    isLoadingVisible = false,
                    error = resources.getBookedShiftsError
                )
              }
          }
        }
        .addTo(compositeDisposable)
  }
  // endregion
  
  // region SelectDay related
  internal fun selectDay(selectedIndex: Int) {
    // Takes only the first state emitted as the source of the current days, then builds the
    // interactor's input from it in the same order.
    getStateChanges()
        .firstOrError()
        .map { it.daysState }
        .flatMap { daysState ->
          selectDayInteractor(
              days = daysState.map { it.toBookedShiftSelectDayModel() },
              selectedIndex = selectedIndex
          )
        }.subscribe { days ->
          transform { previousState ->
            previousState.copy(
                lastChangedItemIndex = selectedIndex,
                daysState = previousState.daysState.mapIndexed { index, dayState ->
                  days.getOrNull(index)?.run {
                    // The returned list is matched to the state at transform time by position. For
                    // example, if three days are shown and two come back, the third is left as it
                    // was. The icon follows the new expanded flag.
                    dayState.copy(
                        isExpanded = isExpanded,
                        expandIconResId = if (isExpanded) resources.collapseIcon
                        else resources.expandIcon
                    )
                  } ?: dayState
                }
            )
          }
        }
        .addTo(compositeDisposable)
  }
  // endregion
  
  private fun GetBookedShiftsResultModel.Success.getHeaderDescription() =
      if (shiftsCount == 0) {
        // A count of 0 gives the fixed header. Any other count, such as 4, is passed to
        // formattedShiftsCountHeader(4).
        resources.noShiftHeader
      } else {
        resources.formattedShiftsCountHeader(shiftsCount)
      }
  
  // region Models to States
  internal fun BookedShiftDayModel.toBookedShiftDayState(index: Int) =
      BookedShiftDayState(
          index = index,
          title = fullDateFormatter.format(day),
          description = getDescription(this),
          isExpandable = hasShifts(this),
          isExpanded = false,
          isExpandIconInvisible = hasShifts(this).not(),
          expandIconResId = resources.expandIcon,
          shiftsStates = shifts.map { it.toBookedShiftState() }
      )
  
  /**
   * A day with 3 shifts gets formattedShiftsCount(3); a day with none gets noShift.
   */
  private fun getDescription(dayModel: BookedShiftDayModel) =
      if (hasShifts(dayModel)) resources.formattedShiftsCount(dayModel.shifts.size)
      else resources.noShift
  
  /**
   * A day without shifts is not expandable and hides the icon.
   */
  private fun hasShifts(dayModel: BookedShiftDayModel) = dayModel.shifts.isNotEmpty()
  
  /**
   * The hub name is the shift's subtitle; the title is its formatted hour range.
   */
  private fun BookedShiftModel.toBookedShiftState() =
      BookedShiftState(
          title = getShiftTitle(this),
          description = hubName
      )
  
  /**
   * Both times use the same hour pattern, so start and end always look alike.
   */
  private fun getShiftTitle(shift: BookedShiftModel) =
      resources.formattedHoursRange(
          startsAt = hoursFormatter.format(shift.startsAt),
          endsAt = hoursFormatter.format(shift.endsAt)
      )
  // endregion
  
  private fun BookedShiftDayState.toBookedShiftSelectDayModel() =
      SelectDayModel(
          isExpandable = isExpandable,
          isExpanded = isExpanded
      )
}
