/*
 * Room DAO for dns_record rows: it lists them sorted by host, finds one by host, and deletes one.
 * Its insert replaces a conflicting row instead of failing.
 */
package dns.cache

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

@Dao
interface DnsRecordDao {
    @Query("select * from dns_record order by host asc")
    fun getAll(): List<DnsRecord>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dnsRecord: DnsRecord)

    @Delete()
    fun delete(dnsRecord: DnsRecord)

    /**
     * Returns null when no row has the given host.
     */
    @Query("select * from dns_record where host = :host")
    fun findByHost(host: String): DnsRecord?
}
