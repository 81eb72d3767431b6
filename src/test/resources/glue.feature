Feature: Cucumber glue

  Scenario: Numbers parse in English
    Then 1000.5 is read in English

  Scenario: Rows become beans
    Given these pets
      | name | age |
      | Ann  | 3   |
      | Bob  | 5   |
    Then a table with an unknown header is refused
      | name | colour |
      | Ann  | RED    |

  Scenario: Cells convert through Jackson
    Given these colours
      | door | RED   |
      | wall | GREEN |

  Scenario: Data table types come from providers
    Given these points
      | 1,2 | 3,4 |

  Scenario: Parameter types come from providers
    Then 1,2 is a point
