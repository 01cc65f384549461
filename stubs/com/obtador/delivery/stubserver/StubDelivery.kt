// Stand-in for the delivery backend (R.string.base_url and R.string.riders_url) and the thot log
// server (R.string.thot_elk_endpoint, Elasticsearch bulk): the in-memory state behind StubServer,
// seeded from stubs/stubserver-data.json, and every answer computed from that state and the request.
package com.obtador.delivery.stubserver

import com.squareup.moshi.Moshi
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

/** A status and a JSON value (maps, lists, strings, numbers); a null body is sent as no content. */
class StubReply(val status: Int, val body: Any? = null)

/** One location sent by PUT worker/{id}/locate. */
data class StubLocation(val latitude: Double, val longitude: Double, val at: Instant)

internal object StubJson {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)
    fun write(value: Any?): String = adapter.toJson(clean(value))

    /** Integral numbers read from the seed (doubles) go out as integers, for the app's Int fields. */
    fun clean(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.rint(value) && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.entries.associate { it.key.toString() to clean(it.value) }
        is List<*> -> value.map { clean(it) }
        else -> value
    }
}

@Suppress("UNCHECKED_CAST")
private fun Any?.obj(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
private fun Map<String, Any?>.str(k: String): String? = this[k] as? String
private fun Map<String, Any?>.num(k: String): Double? = (this[k] as? Number)?.toDouble()
private fun Map<String, Any?>.int(k: String, def: Int = 0): Int = num(k)?.toInt() ?: def
private fun Map<String, Any?>.objs(k: String): List<Map<String, Any?>> = (this[k] as? List<*>).orEmpty().map { it.obj() }
private fun Map<String, Any?>.strs(k: String): List<String> = (this[k] as? List<*>).orEmpty().map { it.toString() }

private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
internal fun Instant.iso(): String = TIME.format(this)
private fun err(code: String, message: String) = err(400, code, message)
private fun err(status: Int, code: String, message: String) = StubReply(status, mapOf("code" to code, "message" to message))
private val NO_CONTENT = StubReply(204)

internal class Hub(val id: Int, val name: String, val street: String, val zipCode: String, val city: String,
                   val lat: Double, val lng: Double, val qrCode: String, val operational: Boolean, val createdAt: String) {
    val line get() = "$street, $zipCode $city"
    val point get() = mapOf("type" to "Point", "coordinates" to listOf(lng, lat))
    val address get() = mapOf("name" to name, "street" to street, "zipCode" to zipCode, "city" to city,
        "location" to mapOf("latitude" to lat, "longitude" to lng))
}

internal class Shift(val id: Int, val hubId: Int, val start: Instant, val end: Instant, var finished: Boolean = false)
internal class Duty(val shiftId: Int, val hubId: Int, var located: Boolean = false, var waitingSince: Instant? = null, var tourServed: Boolean = false)
internal class Task(val seed: Map<String, Any?>, val sequence: Int, val deliverBefore: Instant, var state: String = "READY") {
    val id = seed.int("id")
    val name = seed.str("name").orEmpty()
    val tags = seed.strs("tags")
    val address = seed["address"].obj()
    val addressKey = listOf("street", "zipCode", "city").joinToString("|") { address.str(it).orEmpty() }
    val bags = seed.objs("bags")
    val payments = seed.objs("payments")
}
internal class Tour(val assignedAt: Instant, val tasks: List<Task>, var collected: Boolean = false)
internal class Tokens(val driverId: Int, val access: String, val refresh: String, var accessUntil: Instant)

internal class Driver(val seed: Map<String, Any?>) {
    val id = seed.int("id")
    val phone = seed.str("phone").orEmpty()
    val shifts = mutableListOf<Shift>()
    var duty: Duty? = null
    var tour: Tour? = null
    val locations = mutableListOf<StubLocation>()
    val pushTokens = mutableListOf<String>()
}

/** The whole server state; every method runs under the lock held by StubServer. */
internal class StubDelivery(private val seed: Map<String, Any?>, private val clock: () -> Clock) {
    private val now get() = clock().instant()
    private val hubs = seed.objs("hubs").map {
        Hub(it.int("id"), it.str("name").orEmpty(), it.str("street").orEmpty(), it.str("zipCode").orEmpty(), it.str("city").orEmpty(),
            it.num("latitude") ?: 0.0, it.num("longitude") ?: 0.0, it.str("qrCode").orEmpty(), it["operational"] != false,
            it.str("createdAt") ?: "2020-01-01T00:00:00.000Z")
    }
    val drivers = seed.objs("drivers").map { Driver(it) }
    private val tokens = mutableListOf<Tokens>()
    private val resetAsked = mutableMapOf<String, Instant>()
    val shippedLogs = mutableListOf<String>()
    private val window get() = Duration.ofHours(seed.int("upcomingShiftWindowHours", 12).toLong())
    private var nextShiftId = 90000

    init {
        val start = now.truncatedTo(ChronoUnit.MINUTES)
        drivers.forEach { d ->
            d.seed.objs("shifts").forEach {
                val s = start.plus(it.int("startsInMinutes").toLong(), ChronoUnit.MINUTES)
                d.shifts += Shift(it.int("id"), it.int("hubId"), s, s.plus(it.int("durationMinutes", 240).toLong(), ChronoUnit.MINUTES))
            }
        }
    }

    fun driver(phone: String) = drivers.firstOrNull { it.phone == phone } ?: throw IllegalArgumentException("no seeded driver $phone")
    private fun hub(id: Int) = hubs.firstOrNull { it.id == id }
    private fun homeHub(d: Driver) = d.seed.int("hubId", hubs.first().id)

    // ---------------------------------------------------------------- tokens

    fun expireTokens(refreshToo: Boolean) {
        if (refreshToo) tokens.clear() else tokens.forEach { it.accessUntil = Instant.EPOCH }
    }

    /** The bearer is Base64 of a live access token. */
    fun authenticate(header: String?): Driver? {
        val b64 = header?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim() ?: return null
        val token = try { String(Base64.getDecoder().decode(b64), Charsets.UTF_8) } catch (e: IllegalArgumentException) { return null }
        val pair = tokens.firstOrNull { it.access == token && now.isBefore(it.accessUntil) } ?: return null
        return drivers.firstOrNull { it.id == pair.driverId }
    }

    private fun issue(d: Driver): Map<String, Any?> {
        val t = Tokens(d.id, "at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), now.plusSeconds(seed.int("accessTokenTtlSeconds", 3600).toLong()))
        tokens += t
        val user = mapOf(
            "id" to d.id, "company" to d.seed.str("company"), "state" to if (d.seed["active"] == false) 0 else 1,
            "vehicle" to d.seed.str("vehicle"), "name" to d.seed.str("name"), "phone" to d.phone,
            "location" to d.locations.lastOrNull()?.let { mapOf("type" to "Point", "coordinates" to listOf(it.longitude, it.latitude)) },
            "depotId" to homeHub(d).toString(),
            "shifts" to d.shifts.filter { !it.finished && it.end.isAfter(now) }.sortedBy { it.start }.mapNotNull { s ->
                hub(s.hubId)?.let { h ->
                    mapOf("startsAt" to s.start.iso(), "endsAt" to s.end.iso(), "depot" to mapOf("name" to h.name, "location" to h.point,
                        "address" to h.line, "operational" to h.operational, "createdAt" to h.createdAt, "createdOrderId" to 0))
                }
            })
        return mapOf("id" to d.id, "user" to user, "token" to t.access, "refresh_token" to t.refresh)
    }

    fun login(body: Map<String, Any?>): StubReply = when (body.str("grant_type")) {
        "password" -> {
            val phone = body.str("phone")?.filterNot { it.isWhitespace() || it == '.' || it == '-' }
            val d = drivers.firstOrNull { it.phone == phone && it.seed.str("password") == body.str("password") }
            if (phone.isNullOrEmpty() || body.str("password").isNullOrEmpty()) err("LOGIN_UNKNOWN_ERROR", "phone and password are required")
            else if (d == null) err("LOGIN_WRONG_CREDENTIALS", "wrong phone number or password")
            else StubReply(200, issue(d))
        }
        "refresh_token" -> {
            val old = tokens.firstOrNull { it.refresh == body.str("refresh_token") }
            if (old == null) err("INVALID_REFRESH_TOKEN", "unknown or revoked refresh token")
            else { tokens -= old; StubReply(200, issue(drivers.first { it.id == old.driverId })) }
        }
        else -> err("LOGIN_UNKNOWN_ERROR", "unsupported grant_type")
    }

    fun resetPassword(body: Map<String, Any?>): StubReply {
        val phone = body.str("phone")?.filterNot { it.isWhitespace() } ?: return err("PHONE_REQUIRED", "phone is required")
        val last = resetAsked[phone]
        if (last != null && Duration.between(last, now).seconds < seed.int("resetPasswordIntervalSeconds", 60))
            return err(429, "RATE_LIMIT_ERROR", "a new password was asked less than ${seed.int("resetPasswordIntervalSeconds", 60)} s ago")
        resetAsked[phone] = now
        return NO_CONTENT
    }

    fun postDevice(d: Driver, body: Map<String, Any?>): StubReply {
        val token = body.str("token")?.takeIf { it.isNotBlank() } ?: return err("DEVICE_TOKEN_REQUIRED", "token is required")
        d.pushTokens.remove(token); d.pushTokens += token
        return NO_CONTENT
    }

    // ---------------------------------------------------------------- base_url reads

    fun faq() = StubReply(200, seed.objs("faq").map { mapOf("title" to it.str("title"), "details" to it.str("details")) })

    fun statistics(d: Driver): StubReply = d.seed["statistics"]?.let { StubReply(200, it) }
        ?: err(404, "WORKER_STATS_NOT_FOUND", "no statistics for worker ${d.id}")

    fun depots() = StubReply(200, hubs.map { mapOf("id" to it.id, "name" to it.name, "location" to it.point, "address" to it.line) })

    fun qrCode(code: String): StubReply = hubs.firstOrNull { it.qrCode.equals(code.trim(), ignoreCase = true) }
        ?.let { StubReply(200, mapOf("hubId" to it.id)) } ?: err(404, "QR_CODE_NOT_FOUND", "no hub has the code $code")

    fun bookedShifts(d: Driver): StubReply {
        val today = LocalDate.ofInstant(now, ZoneOffset.UTC)
        return StubReply(200, (0L until 7L).map { today.plusDays(it) }.map { day ->
            mapOf("day" to day.toString(), "shifts" to d.shifts
                .filter { !it.finished && it.end.isAfter(now) && LocalDate.ofInstant(it.start, ZoneOffset.UTC) == day }
                .sortedBy { it.start }
                .map { s -> mapOf("id" to s.id, "startsAt" to s.start.iso(), "endsAt" to s.end.iso(),
                    "depot" to hub(s.hubId)?.let { mapOf("id" to it.id, "name" to it.name, "address" to it.line) }) })
        })
    }

    /** Fortnights are half months (1st-15th, 16th-end); seeded shifts are placed by day in their fortnight. */
    private fun fortnights(d: Driver): List<Map<String, Any?>> {
        val today = LocalDate.ofInstant(now, ZoneOffset.UTC)
        val current = (today.year * 24) + (today.monthValue - 1) * 2 + (if (today.dayOfMonth <= 15) 0 else 1)
        return d.seed.objs("fortnights").sortedBy { it.int("fortnightsAgo") }.map { f ->
            val index = current - f.int("fortnightsAgo")
            val firstDay = LocalDate.of(index / 24, index % 24 / 2 + 1, if (index % 2 == 0) 1 else 16)
            val lastDay = if (index % 2 == 0) firstDay.withDayOfMonth(15) else firstDay.withDayOfMonth(firstDay.lengthOfMonth())
            val shifts = f.objs("shifts").mapNotNull { s ->
                val date = firstDay.plusDays((s.int("day", 1) - 1L).coerceIn(0L, lastDay.toEpochDay() - firstDay.toEpochDay()))
                val from = date.atTime(LocalTime.parse(s.str("start") ?: "08:00")).toInstant(ZoneOffset.UTC)
                var to = date.atTime(LocalTime.parse(s.str("end") ?: "12:00")).toInstant(ZoneOffset.UTC)
                if (!to.isAfter(from)) to = to.plus(1, ChronoUnit.DAYS)
                if (to.isAfter(now)) return@mapNotNull null // not worked yet, so not billed
                val absent = s["absence"] == true
                val realFrom = from.plus(s.int("lateMinutes").toLong(), ChronoUnit.MINUTES)
                val realTo = to.plus(s.int("overtimeMinutes").toLong(), ChronoUnit.MINUTES)
                mapOf("theoreticalStartsAt" to from.iso(), "theoreticalEndsAt" to to.iso(),
                    "startsAt" to if (absent) null else realFrom.iso(), "endsAt" to if (absent) null else realTo.iso(),
                    "ordersCount" to if (absent) null else s.int("ordersCount"),
                    "totalDistance" to if (absent) null else s.num("totalDistance") ?: 0.0,
                    "globalRemuneration" to if (absent) null else s.num("remuneration") ?: 0.0,
                    "absence" to absent, "_minutes" to if (absent) 0L else Duration.between(realFrom, realTo).toMinutes())
            }
            val worked = shifts.filter { it["absence"] == false }
            val minutes = worked.sumOf { it["_minutes"] as Long }
            mapOf("year" to firstDay.year, "fortnight" to index % 24 + 1, "shiftsCount" to worked.size,
                "workerHours" to mapOf("hours" to minutes / 60, "minutes" to minutes % 60),
                "ordersCount" to worked.sumOf { it["ordersCount"] as Int },
                "totalDistance" to Math.round(worked.sumOf { it["totalDistance"] as Double } * 10) / 10.0,
                "globalRemuneration" to worked.sumOf { it["globalRemuneration"] as Double },
                "from" to firstDay.atStartOfDay().toInstant(ZoneOffset.UTC).iso(),
                "to" to lastDay.atTime(23, 59, 59).toInstant(ZoneOffset.UTC).iso(),
                "shiftsDetails" to shifts.map { it - "_minutes" })
        }
    }

    /** The list gives each fortnight's remuneration in euros; a fortnight's details give it in cents. */
    fun fortnightList(d: Driver): StubReply {
        val list = fortnights(d).map { it - "shiftsDetails" + ("globalRemuneration" to it["globalRemuneration"] as Double / 100) }
        return StubReply(200, mapOf("count" to list.size, "fortnights" to list))
    }

    fun fortnight(d: Driver, year: Int?, period: Int?): StubReply =
        fortnights(d).firstOrNull { it["year"] == year && it["fortnight"] == period }?.let { StubReply(200, it) }
            ?: err(404, "FORTNIGHT_NOT_FOUND", "no fortnight $period of $year")

    // ---------------------------------------------------------------- the driver's day

    private fun running(d: Driver) = d.shifts.firstOrNull { !it.finished && !it.start.isAfter(now) && now.isBefore(it.end) }
    private fun next(d: Driver) = d.shifts.filter { !it.finished && it.start.isAfter(now) }.minByOrNull { it.start }
    private fun nextInWindow(d: Driver) = next(d)?.takeIf { Duration.between(now, it.start) <= window }
    private fun prepared(t: Tour): Int {
        val total = t.tasks.sumOf { it.bags.size }
        val perBag = seed.int("bagPreparationSecondsPerBag", 2)
        return if (perBag <= 0) total else minOf(total.toLong(), Duration.between(t.assignedAt, now).seconds / perBag).toInt()
    }

    private fun newTour(assignedAt: Instant) = Tour(assignedAt, seed["tour"].obj().objs("tasks").mapIndexed { i, t ->
        Task(t, i + 1, assignedAt.plus(t.int("deliverInMinutes", 60).toLong(), ChronoUnit.MINUTES))
    })

    /** Moves what the clock moves: the seeded tour is assigned once per duty, some time after the driver reached the hub. */
    private fun tick(d: Driver) {
        val duty = d.duty ?: return
        val since = duty.waitingSince ?: return
        if (duty.located && d.tour == null && !duty.tourServed &&
            !now.isBefore(since.plusSeconds(seed.int("tourAssignDelaySeconds", 20).toLong()))) {
            d.tour = newTour(now); duty.tourServed = true
        }
    }

    fun stateOf(d: Driver): String {
        tick(d)
        val duty = d.duty ?: return when {
            running(d) != null -> "SHIFTED_NOT_ON_DUTY"
            nextInWindow(d) != null -> "UPCOMING_SHIFT"
            else -> "NOT_SHIFTED"
        }
        val tour = d.tour
        return when {
            !duty.located -> "ON_DUTY_NOT_ASSIGNABLE"
            tour == null -> "WAITING_FOR_TOUR"
            !tour.collected -> if (prepared(tour) < tour.tasks.sumOf { it.bags.size }) "WAITING_FOR_TOUR" else "BAG_COLLECTION"
            tour.tasks.any { it.state == "TOURING" } -> "TOURING"
            else -> "TOUR_ENDED"
        }
    }

    fun state(d: Driver) = StubReply(200, mapOf("state" to stateOf(d), "pullThreshold" to seed.int("pullThresholdSeconds", 5)))

    private fun Shift.json(d: Driver) = mapOf("id" to id, "startsAt" to start.iso(), "endsAt" to end.iso(), "hubId" to hubId,
        "workerId" to d.id, "isShifted" to (d.duty?.shiftId == id), "isShiftable" to (!finished && end.isAfter(now)),
        "address" to hub(hubId)?.address)

    private fun currentShift(d: Driver) = d.duty?.let { duty -> d.shifts.first { it.id == duty.shiftId } } ?: running(d)

    fun upcomingShift(d: Driver): StubReply {
        tick(d)
        val s = currentShift(d) ?: next(d)
        return StubReply(200, mapOf("shift" to s?.json(d), "address" to s?.let { hub(it.hubId)?.address }))
    }

    fun dutyStatus(d: Driver): StubReply {
        tick(d)
        val current = currentShift(d)
        val previous = d.shifts.filter { it !== current && (it.finished || !it.end.isAfter(now)) }.maxByOrNull { it.end }
        val upcoming = d.shifts.filter { it !== current && !it.finished && it.start.isAfter(now) }.minByOrNull { it.start }
        return StubReply(200, mapOf("previousShift" to previous?.json(d), "currentShift" to current?.json(d), "upcomingShift" to upcoming?.json(d)))
    }

    fun onDuty(d: Driver, hubId: Int): StubReply {
        d.duty?.let { return if (it.hubId == hubId) NO_CONTENT else err("WORKER_TRIED_TO_GET_ON_DUTY_AT_WRONG_HUB", "already on duty at hub ${it.hubId}") }
        val shift = running(d) ?: nextInWindow(d) ?: return err(409, "WORKER_HAS_NO_SHIFT", "no shift now or in the next ${window.toHours()} h")
        if (shift.hubId != hubId) return err("WORKER_TRIED_TO_GET_ON_DUTY_AT_WRONG_HUB", "the shift ${shift.id} is at hub ${shift.hubId}, not $hubId")
        d.duty = Duty(shift.id, shift.hubId)
        return NO_CONTENT
    }

    fun locateAtHub(d: Driver, hubId: Int): StubReply {
        val duty = d.duty ?: return err(409, "WORKER_NOT_ON_DUTY", "the worker is not on duty")
        if (duty.hubId != hubId) return err("WORKER_TRIED_TO_LOCATE_AT_WRONG_HUB", "the worker is on duty at hub ${duty.hubId}, not $hubId")
        if (!duty.located) { duty.located = true; duty.waitingSince = now }
        return NO_CONTENT
    }

    fun offDuty(d: Driver): StubReply {
        val duty = d.duty ?: return err(409, "WORKER_NOT_ON_DUTY", "the worker is not on duty")
        if (d.tour != null) { tick(d); return err(409, "WORKER_HAS_TOUR", "a tour is assigned to the worker") }
        d.shifts.firstOrNull { it.id == duty.shiftId }?.finished = true
        d.duty = null
        return NO_CONTENT
    }

    fun locate(d: Driver, body: Map<String, Any?>): StubReply {
        val lat = body.num("latitude"); val lng = body.num("longitude")
        if (lat == null || lng == null) return err("LOCATION_REQUIRED", "latitude and longitude are required")
        d.locations += StubLocation(lat, lng, now)
        return NO_CONTENT
    }

    fun tourMetadata(d: Driver): StubReply {
        tick(d)
        val t = d.tour ?: return NO_CONTENT
        return StubReply(200, mapOf("addressesCount" to t.tasks.map { it.addressKey }.distinct().size, "ordersCount" to t.tasks.size,
            "totalBagsCount" to t.tasks.sumOf { it.bags.size }, "preparedBagsCount" to prepared(t),
            "isExpress" to t.tasks.any { "EXPRESS" in it.tags }))
    }

    fun bagCollection(d: Driver): StubReply {
        if (stateOf(d) != "BAG_COLLECTION") return err(404, "NO_BAG_COLLECTION", "no bag collection in progress")
        val t = d.tour!!
        return StubReply(200, mapOf("assignationDate" to t.assignedAt.iso(), "tasks" to t.tasks.map { task ->
            mapOf("id" to task.id, "state" to task.state, "name" to task.name, "totalBagsNumber" to task.bags.size, "sequence" to task.sequence,
                "bags" to task.bags.mapIndexed { i, b -> mapOf("state" to "PREPARED", "bagSequence" to i + 1, "aisle" to b.str("aisle"),
                    "level" to b.str("level"), "position" to b.str("position"), "qrCode" to b.str("qrCode"), "verificationCode" to b.str("verificationCode")) },
                "tags" to task.tags, "deliverBefore" to task.deliverBefore.iso())
        }))
    }

    fun bagsCollected(d: Driver): StubReply {
        if (stateOf(d) != "BAG_COLLECTION") return err(409, "NO_BAG_COLLECTION", "no bag collection in progress")
        d.tour!!.let { t -> t.collected = true; t.tasks.forEach { it.state = "TOURING" } }
        return NO_CONTENT
    }

    fun nextAddress(d: Driver): StubReply {
        val t = d.tour?.takeIf { it.collected } ?: return NO_CONTENT
        val open = t.tasks.filter { it.state == "TOURING" }
        val key = open.minByOrNull { it.sequence }?.addressKey ?: return NO_CONTENT
        val eta = now.plus(seed.int("etaMinutesPerAddress", 12).toLong(), ChronoUnit.MINUTES)
        val here = t.tasks.filter { it.addressKey == key }
        val a = here.first().address
        return StubReply(200, mapOf(
            "address" to mapOf("name" to a.str("name"), "street" to a.str("street"), "zipCode" to a.str("zipCode"), "city" to a.str("city"),
                "location" to a.num("latitude")?.let { mapOf("latitude" to it, "longitude" to a.num("longitude")) }),
            "vehicle" to d.seed.str("vehicle"),
            "tasks" to here.map { task ->
                mapOf("id" to task.id, "name" to task.name, "state" to task.state, "customer" to task.seed["customer"],
                    "totalBagsNumber" to task.bags.size, "note" to task.seed.str("note"), "payments" to task.payments.ifEmpty { null },
                    "bags" to task.bags.mapIndexed { i, b -> mapOf("bagSequence" to i + 1, "qrCode" to b.str("qrCode"), "verificationCode" to b.str("verificationCode")) },
                    "deliverBefore" to task.deliverBefore.iso(), "eta" to if (task.state == "TOURING") eta.iso() else null, "tags" to task.tags)
            }))
    }

    fun closeTask(d: Driver, taskId: Int, failure: Map<String, Any?>?): StubReply {
        val task = d.tour?.takeIf { it.collected }?.tasks?.firstOrNull { it.id == taskId }
            ?: return err(404, "TASK_NOT_FOUND", "task $taskId is not in the current tour")
        if (task.state != "TOURING") return err(409, "TASK_ALREADY_CLOSED", "task $taskId is ${task.state}")
        if (failure != null && failure.str("reason").isNullOrBlank()) return err("TASK_FAILURE_REASON_REQUIRED", "reason is required")
        task.state = if (failure == null) "DONE" else "FAILED"
        return NO_CONTENT
    }

    fun tourSummary(d: Driver): StubReply {
        if (stateOf(d) != "TOUR_ENDED") return err(404, "TOUR_NOT_ENDED", "no ended tour")
        val done = d.tour!!.tasks.filter { it.state == "DONE" }
        val vouchers = done.sumOf { t -> t.payments.filter { it.str("type") == "ticket_resto" }.sumOf { it.num("amount") ?: 0.0 } }
        return StubReply(200, mapOf("address" to hub(d.duty!!.hubId)?.address.orEmpty(), "summary" to mapOf(
            "addressesDelivered" to done.map { it.addressKey }.distinct().size, "ordersDelivered" to done.size,
            "ordersFailed" to d.tour!!.tasks.count { it.state == "FAILED" }, "mealVouchersToReturn" to Math.round(vouchers * 100).toInt())))
    }

    fun tourSummarized(d: Driver): StubReply {
        if (stateOf(d) != "TOUR_ENDED") return err(409, "TOUR_NOT_ENDED", "no ended tour")
        d.tour = null
        d.duty!!.waitingSince = now
        return NO_CONTENT
    }

    /** Puts a driver straight into a state, changing only what that state needs (shifts, duty, tour). */
    fun force(d: Driver, state: String) {
        d.tour = null; d.duty = null
        fun addShift(startMinutes: Long) = Shift(nextShiftId++, homeHub(d), now.plus(startMinutes, ChronoUnit.MINUTES),
            now.plus(startMinutes + 240, ChronoUnit.MINUTES)).also { d.shifts += it }
        when (state) {
            "NOT_SHIFTED" -> { running(d)?.finished = true; while (nextInWindow(d) != null) nextInWindow(d)!!.finished = true }
            "UPCOMING_SHIFT" -> { running(d)?.finished = true; nextInWindow(d) ?: addShift(15) }
            "SHIFTED_NOT_ON_DUTY" -> running(d) ?: addShift(-5)
            "ON_DUTY_NOT_ASSIGNABLE", "WAITING_FOR_TOUR", "BAG_COLLECTION", "TOURING", "TOUR_ENDED" -> {
                val s = running(d) ?: nextInWindow(d) ?: addShift(-5)
                val duty = Duty(s.id, s.hubId).also { d.duty = it }
                if (state == "ON_DUTY_NOT_ASSIGNABLE") return
                duty.located = true; duty.waitingSince = now
                if (state == "WAITING_FOR_TOUR") return
                val tour = newTour(now.minusSeconds(newTour(now).tasks.sumOf { it.bags.size } * seed.int("bagPreparationSecondsPerBag", 2).toLong()))
                d.tour = tour; duty.tourServed = true
                if (state == "BAG_COLLECTION") return
                tour.collected = true
                tour.tasks.forEach { it.state = if (state == "TOURING") "TOURING" else "DONE" }
            }
            else -> throw IllegalArgumentException("cannot force state $state")
        }
    }

    /** Elasticsearch bulk: action lines followed by documents; the documents are kept. */
    fun bulk(body: String): StubReply {
        val lines = body.lines().filter { it.isNotBlank() }
        // Lines are paired two by two as an action and its document, and every item is answered
        // under the key index. Elasticsearch instead takes a delete action with no document line
        // and answers each item under its own action name (create, update, delete). Here a delete
        // line would be paired with the next action line, and every pair after it would shift by
        // one line.
        val items = lines.chunked(2).map { pair ->
            val index = pair[0].let { runCatching { StubJson.parse(it).obj()["index"].obj().str("_index") }.getOrNull() } ?: "thot"
            val ok = pair.size == 2 && runCatching { StubJson.parse(pair[1]) is Map<*, *> }.getOrDefault(false)
            if (ok) shippedLogs += pair[1]
            // Every stored document gets status 201 here. Elasticsearch gives 200 when an index
            // action replaces a document whose _id already exists.
            mapOf("index" to mapOf("_index" to index, "status" to if (ok) 201 else 400))
        }
        // took is always 1 here, whereas Elasticsearch reports how many milliseconds the bulk
        // request took. errors is true as soon as any item's status is not 201. For example, three
        // pairs with one malformed document give errors true, while the two good documents are
        // still kept in shippedLogs.
        return StubReply(200, mapOf("took" to 1, "errors" to items.any { it["index"].obj()["status"] != 201 }, "items" to items))
    }
}
