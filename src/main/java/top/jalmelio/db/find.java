/*
 * Answers /find with a fixed, in-memory list holding one people record, without going through any
 * of the database mappers.
 */
package top.jalmelio.db;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class find {

    @RequestMapping("/find")
    public List<people> find(){
        // The list is built anew on each request, so every caller gets the same single hard-coded
        // entry.
        List<people> peoples = new ArrayList<>();
        peoples.add(new people(1,"alice","123456","alice@mail.example"));
        return peoples;
    }

}
